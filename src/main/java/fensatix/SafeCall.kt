/*
 * While enabled, records a crash against an object: the object joins a weak set that isShielded
 * checks, and, if SdkStatus is enabled, the throwable goes to ClickUtils and InstrumentData.
 */
package fensatix

import sdk.SdkContext
import sdk.SdkStatus
import com.facebook.internal.instrument.InstrumentData
import util.ClickUtils
import java.util.Collections
import java.util.WeakHashMap

object SafeCall {
    var enabled = false
    /**
     * Weak keys drop objects once they are garbage collected.
     */
    private val shieldedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun recordCrash(o: Any, e: Throwable) {
        if (!enabled) return

        shieldedObjects.add(o)
        // touches the SDK object so that it is initialized
        SdkContext
        if (SdkStatus.isEnabled()) {
            ClickUtils.handleThrowable(e)
            InstrumentData(e, InstrumentData.Type.FensaTix).c()
        }
    }

    fun isShielded(o: Any): Boolean = shieldedObjects.contains(o)
}
