/*
 * Collects RxDisposable instances in an OpenHashSet so that they can be disposed together. Access
 * is guarded by the container's own monitor and a volatile disposed flag. Once dispose runs, the
 * set is dropped, size reports 0, remove returns false, and add disposes its argument immediately
 * instead of storing it.
 */
package disposables

import disposal.DisposableObserver
import io.reactivex.exceptions.CompositeException
import io.reactivex.internal.util.ExceptionHelper
import io.reactivex.internal.util.OpenHashSet
import app.internal.l_2

class DisposableContainer : RxDisposable, DisposableObserver {
    /**
     * Volatile so that each method can return early without taking the lock. Each method then
     * checks again inside synchronized, because dispose may have run in between.
     */
    @Volatile
    @JvmField
    var disposed = false
    @JvmField
    var disposables: OpenHashSet<RxDisposable>? = null

    override fun remove(disposable: RxDisposable?): Boolean {
        if (disposable == null) {
            throw NullPointerException("disposables is null")
        }
        if (disposed) return false
        synchronized(this) {
            if (disposed) return false
            val set = disposables
            if (set != null) {
                // Linear probing lookup with the same hash spreading the set uses
                val keys = set.keys()
                // The mask assumes the key array length is a power of two. With 16 slots the mask
                // is 15, so a probe that steps past slot 15 wraps around to slot 0.
                val mask = keys.size - 1
                val hash = disposable.hashCode() * -1640531527
                var pos = (hash xor (hash ushr 16)) and mask
                var current: Any? = keys[pos]
                if (current != null) {
                    // Steps forward until it finds the equal element or reaches an empty slot,
                    // which proves the element is absent.
                    while (current != disposable) {
                        pos = (pos + 1) and mask
                        current = keys[pos]
                        if (current == null) {
                            return false
                        }
                    }
                    set.remove(disposable)
                    return true
                }
            }
            return false
        }
    }

    override fun add(disposable: RxDisposable): Boolean {
        if (!disposed) {
            synchronized(this) {
                if (!disposed) {
                    if (disposables == null) {
                        disposables = OpenHashSet<RxDisposable>()
                    }
                    disposables!!.add(disposable)
                    return true
                }
            }
        }
        disposable.dispose()
        return false
    }

    override fun removeAndDispose(disposable: RxDisposable): Boolean {
        if (remove(disposable)) {
            disposable.dispose()
            return true
        }
        return false
    }

    val size: Int
        get() {
            if (disposed) return 0
            synchronized(this) {
                if (disposed) return 0
                return if (disposables != null) disposables!!.size() else 0
            }
        }

    override fun dispose() {
        if (disposed) return
        var set: OpenHashSet<RxDisposable>?
        synchronized(this) {
            if (disposed) return
            disposed = true
            // The set is detached while the lock is held, and its members are disposed after the
            // lock is released, so disposal code never runs while holding the monitor.
            set = disposables
            disposables = null
        }
        var errors: MutableList<Throwable>? = null
        if (set == null) return
        val array: Array<*>? = set!!.keys()
        // The key array also holds empty slots; the type check skips those nulls.
        for (o in array!!) {
            if (o is RxDisposable) {
                try {
                    o.dispose()
                } catch (ex: Throwable) {
                    l_2.z0(ex)
                    if (errors == null) {
                        errors = ArrayList<Throwable>()
                    }
                    errors.add(ex)
                }
            }
        }
        // Every member is disposed before anything is thrown. A single failure is rethrown through
        // ExceptionHelper.wrapOrThrow, and several failures are combined into one
        // CompositeException.
        if (errors != null) {
            if (errors.size == 1) {
                throw ExceptionHelper.wrapOrThrow(errors[0])
            }
            throw CompositeException(errors)
        }
    }

    override fun isDisposed(): Boolean = disposed
}
