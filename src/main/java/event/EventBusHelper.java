package event;

import org.greenrobot.eventbus.EventBus;

/** Access to the app's EventBus (the default bus). */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /**
     * Same bus as getDefault; the two names are interchangeable.
     */
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
