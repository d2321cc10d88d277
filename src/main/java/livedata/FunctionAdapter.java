package livedata;

/**
 * Observable value used for one-off UI commands of a view model (show / dismiss the loading
 * dialog, login expired).
 */
public class FunctionAdapter<T> extends ObservableValue<T> {

    public FunctionAdapter() {
        // Only calls the no-argument constructor of ObservableValue.
        super();
    }
}
