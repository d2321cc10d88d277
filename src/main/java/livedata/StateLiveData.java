package livedata;

/** Observable UI state of a view model (list data, refresh flags, tab position). */
public class StateLiveData<T> extends ObservableValue<T> {

    public StateLiveData() {
        super();
    }

    /**
     * Observers added later still receive initialValue, because it counts as a value that was set.
     */
    public StateLiveData(T initialValue) {
        super(initialValue);
    }
}
