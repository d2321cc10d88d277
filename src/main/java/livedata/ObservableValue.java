package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData holding one observable value for views and data bindings.
 * {@link #d()} reads the value, {@link #k(Object)} sets it on the main thread and
 * {@link #i(Object)} posts it from any thread.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    /**
     * Starts with no value, so d returns null until k or i is called.
     */
    public ObservableValue() {
        super();
    }

    public ObservableValue(T initialValue) {
        super(initialValue);
    }

    /** Current value, or null when none has been set. */
    public T d() {
        return getValue();
    }

    /** Sets the value; must be called on the main thread. */
    public void k(T value) {
        // setValue throws when called off the main thread, so background code goes through i.
        setValue(value);
    }

    /** Posts the value to the main thread. */
    public void i(T value) {
        // Several posts made before the main thread runs deliver only the last value.
        postValue(value);
    }
}
