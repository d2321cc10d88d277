package app.support;

/**
 * Holder of the view callback type that shared dispatchers implement.
 */
public final class ViewHelper {

    /**
     * Not instantiable; the class only holds the Callback interface.
     */
    private ViewHelper() {
    }

    /** Marker for objects that handle view events of the screens they are attached to. */
    public interface Callback {
    }
}
