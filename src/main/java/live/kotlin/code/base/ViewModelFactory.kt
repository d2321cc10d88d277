/*
 * Builds view models for ViewModelProvider. BaseViewModel subclasses are created through a
 * constructor taking a WeakReference to the lifecycle owner. Otherwise the no-arg constructor is
 * tried, and if that fails too, a fixed fallback instance is returned.
 */
package live.kotlin.code.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import live.kotlin.code.viewmodel.LiveGameViewModel
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

class ViewModelFactory(private val lifecycleOwner: LifecycleOwner) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (BaseViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only a public constructor whose single parameter is
                // WeakReference. Any reflection failure is caught and falls through to the no-arg
                // attempt.
                val constructor = modelClass.getConstructor(WeakReference::class.java)
                val instance = constructor.newInstance(WeakReference(lifecycleOwner))
                (instance as BaseViewModel).attouchLifecycleOwner(lifecycleOwner)
                return instance as T
            } catch (e: NoSuchMethodException) {
                e.toString()
            } catch (e: IllegalAccessException) {
                e.toString()
            } catch (e: InstantiationException) {
                e.toString()
            } catch (e: InvocationTargetException) {
                e.toString()
            }
        }
        try {
            // This needs an accessible no-arg constructor; abstract classes throw
            // InstantiationException here.
            return modelClass.newInstance() as T
        } catch (e: InstantiationException) {
            e.toString()
        } catch (e: IllegalAccessException) {
            e.toString()
        }


        // This checks whether modelClass is LiveGameViewModel or one of its supertypes. For
        // example, asking for abstract ViewModel fails above and then returns a LiveGameViewModel.
        return if (modelClass.isAssignableFrom(LiveGameViewModel::class.java)) {
            LiveGameViewModel(WeakReference(lifecycleOwner)) as T
        } else BaseViewModel(WeakReference(lifecycleOwner)) as T
    }
}
