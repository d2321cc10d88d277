/*
 * Holds the current Facebook profile in memory and, when asked, mirrors it into shared preferences
 * as one JSON string. getInstance lazily builds one shared store, and setCurrentProfile replaces
 * the in-memory profile before touching the cache. The cache lives in the same preferences file as
 * AccessTokenStore, under a different key.
 */
package app.bootstrap

import android.content.Context
import android.content.SharedPreferences
import com.facebook.Profile
import org.json.JSONObject

/** Keeps the current Facebook profile; it is cached as JSON in its own preferences file. */
class ProfileStore private constructor(val profileCache: ProfileCache) {

    /** The preferences holding the cached profile. */
    class ProfileCache(val preferences: SharedPreferences)

    /**
     * Null until setCurrentProfile runs; the private setter makes that method the only writer.
     */
    var currentProfile: Profile? = null
        private set

    /** Makes [profile] current; with [save] the cache is updated (a null profile clears it). */
    fun setCurrentProfile(profile: Profile?, save: Boolean) {
        currentProfile = profile
        if (save) {
            val editor = profileCache.preferences.edit()
            if (profile == null) {
                editor.remove(CACHE_KEY)
            } else {
                // JSONObject.put with a null value drops the key, so a profile without link or
                // picture URIs leaves those fields out.
                val json = JSONObject()
                    .put("id", profile.id)
                    .put("first_name", profile.firstName)
                    .put("middle_name", profile.middleName)
                    .put("last_name", profile.lastName)
                    .put("name", profile.name)
                    .put("link_uri", profile.linkUri?.toString())
                    .put("picture_uri", profile.pictureUri?.toString())
                editor.putString(CACHE_KEY, json.toString())
            }
            // apply writes in the background, so the stored JSON can briefly trail the in-memory
            // profile.
            editor.apply()
        }
    }

    companion object {
        const val CACHE_KEY = "com.facebook.ProfileManager.CachedProfile"
        private var instance: ProfileStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ProfileStore = instance ?: ProfileStore(
            ProfileCache(
                SdkRuntime.getContext().getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE,
                ),
            ),
        ).also { instance = it }
    }
}
