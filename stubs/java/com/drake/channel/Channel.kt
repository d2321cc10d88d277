// Stand-in for the drake Channel library: only the members this app calls.
package com.drake.channel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/** In-process event bus: events are delivered on the main thread to receivers of their type. */
@PublishedApi
internal object ChannelBus {

    class Receiver(val type: Class<*>, val block: (Any) -> Unit)

    private val receivers = CopyOnWriteArrayList<Receiver>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(owner: LifecycleOwner, type: Class<*>, block: (Any) -> Unit) {
        val receiver = Receiver(type, block)
        receivers.add(receiver)
        // Receivers live until their owner is destroyed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) receivers.remove(receiver)
        })
    }

    fun send(event: Any) {
        val deliver = Runnable {
            receivers.forEach { if (it.type.isInstance(event)) it.block(event) }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else mainHandler.post(deliver)
    }
}

/** Sends [event] to every receiver of its type. */
fun sendEvent(event: Any) {
    ChannelBus.send(event)
}

/** Receives events of type [T] until this owner is destroyed. */
inline fun <reified T : Any> LifecycleOwner.receiveEvent(noinline block: (event: T) -> Unit) {
    ChannelBus.register(this, T::class.java) { block(it as T) }
}
