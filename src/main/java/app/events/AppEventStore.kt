/*
 * Groups events into per-key accumulators held in stateMap, keyed by AccessTokenAppIdPair.
 * addPersistedEvents sends each persisted entry through getOrCreateAccumulator, which builds an
 * accumulator the first time a key is seen, using the settings for the application context.
 * getEventCount then adds up the counts of all accumulators. The synchronized methods share this
 * one map, and getFloatValue reads the same map for entries whose value is a map of float arrays.
 */
package app.events

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import eventlog.EventAccumulator
import app.internal.l_2
import sdk.SdkContext
import settings.AppSettings

class AppEventStore(i: Int) {
    val stateMap = HashMap<Any, Any>()

    @Synchronized
    fun addPersistedEvents(persistedEvents: PersistedEvents) {
        // If no accumulator can be created for a key, that entry is skipped along with all of its
        // events.
        for ((key, value) in persistedEvents.entrySet()) {
            val eventAccumulator = getOrCreateAccumulator(key)
            if (eventAccumulator != null) {
                for (appEvent in value) {
                    eventAccumulator.addEvent(appEvent)
                }
            }
        }
    }

    @Synchronized
    fun getAccumulator(accessTokenAppIdPair: AccessTokenAppIdPair): EventAccumulator? {
        return stateMap.get(accessTokenAppIdPair) as EventAccumulator?
    }

    @Synchronized
    fun getEventCount(): Int {
        var result = 0
        // Adds up the count of every accumulator; an empty map gives 0.
        for (item in stateMap.values as Collection<EventAccumulator>) {
            result += item.getEventCount()
        }
        return result
    }

    fun getFloatValue(s: String, o: Any): Float {
        // Returns NaN for a missing key, a value that is not a string-to-float-array map, a
        // missing name, or a null or empty array; otherwise it returns the array's first element.
        return if (!stateMap.containsKey(o)){
            Float.NaN
        }else{
            val map = stateMap[o] as? HashMap<String, FloatArray>
            if (map != null && map.containsKey(s)) {
                val values = map.get(s)
                if (values == null) {
                    return Float.NaN
                }
                if (values.size > 0) {
                    return values[0]
                }
            }
            Float.NaN
        }
    }

    @Synchronized
    fun getOrCreateAccumulator(pair: AccessTokenAppIdPair): EventAccumulator? {
        var accumulator = stateMap.get(pair) as EventAccumulator?
        if (accumulator == null) {
            val context = SdkContext.getApplicationContext()
            val sharedSettings = AppSettings.sharedInstance
            val queryAppSettings = AppSettings.AppSettingsFactory.forContext(context)
            // If no settings exist for the context, nothing is stored and null is returned, so a
            // later call tries to create the accumulator again.
            if (queryAppSettings != null) {
                accumulator = EventAccumulator(queryAppSettings, l_2.E(context))
            }
        }
        if (accumulator == null) {
            return null
        }
        stateMap.put(pair, accumulator)
        return accumulator
    }

    @Synchronized
    fun getAccessTokenAppIdPairs(): Set<Any> {
        // Returns the map's own key view, not a copy, so it also shows pairs added later.
        val set = stateMap.keys
        return set
    }
}
