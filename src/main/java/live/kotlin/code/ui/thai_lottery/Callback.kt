package live.kotlin.code.ui.thai_lottery

/** Listener object usable where a `(T) -> Unit` is expected; [onCallback] gets the value. */
abstract class Callback<T> : (T) -> Unit {

    abstract fun onCallback(data: T)

    /**
     * Calling the object as a function forwards the value straight to onCallback.
     */
    override fun invoke(data: T) = onCallback(data)
}
