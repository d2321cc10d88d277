package eventlog;

import com.facebook.appevents.AppEvent;

import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;

/**
 * App events collected for one access token and app id, with the identifiers they are recorded
 * under, until they are sent.
 */
public class EventAccumulator {

    private final AppSettings settings;
    private final String anonymousAppDeviceGuid;
    /**
     * Guarded by this object's lock.
     */
    private final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public EventAccumulator(AppSettings settings, String anonymousAppDeviceGuid) {
        this.settings = settings;
        this.anonymousAppDeviceGuid = anonymousAppDeviceGuid;
    }

    /**
     * Synchronized with getEventCount, so events may be added from several threads; settings and
     * guid are final and need no lock.
     */
    public synchronized void addEvent(AppEvent event) {
        accumulatedEvents.add(event);
    }

    public synchronized int getEventCount() {
        return accumulatedEvents.size();
    }

    public AppSettings getSettings() {
        return settings;
    }

    public String getAnonymousAppDeviceGuid() {
        return anonymousAppDeviceGuid;
    }
}
