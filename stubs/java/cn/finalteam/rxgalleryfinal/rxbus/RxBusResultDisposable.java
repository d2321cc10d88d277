// Stand-in for RxGalleryFinal: only the members this app calls.
package cn.finalteam.rxgalleryfinal.rxbus;

/** Receives the gallery's result on the main thread. */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands [t] to onEvent; a failure there is printed, not thrown. */
    public final void deliver(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
