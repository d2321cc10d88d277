package mvpbase;

/** Presenter of an MvpBaseActivity: holds its view and follows the activity's resume and destroy. */
public abstract class MvpPresenter<V> {
    public V view;

    /**
     * Both hooks are empty defaults; override only the ones needed.
     */
    public void onResume() {
    }

    public void onDestroy() {
    }
}
