package app.bootstrap

import android.content.Context
import android.content.SharedPreferences
import com.facebook.AccessToken
import org.json.JSONObject

/** Keeps the current Facebook access token; the token is cached as JSON in its own preferences file. */
class AccessTokenStore private constructor(val tokenCache: TokenCache) {

    /** The preferences holding the cached token. */
    class TokenCache(val preferences: SharedPreferences)

    val currentToken: AccessToken?
        get() = AccessToken.b_2.b()

    /** Makes [token] current; with [save] the cache is updated (a null token clears it). */
    fun setCurrentToken(token: AccessToken?, save: Boolean) {
        /**
         * The in-memory current token is set first, and whether or not save is true.
         */
        AccessToken.b_2.setCurrent(token)
        if (save) {
            val editor = tokenCache.preferences.edit()
            if (token == null) {
                editor.remove(CACHE_KEY)
            } else {
                // These JSON keys must match whatever later reads CACHE_KEY back.
                val json = JSONObject()
                    .put("token", token.e)
                    .put("application_id", token.f)
                    .put("user_id", token.g)
                    .put("expires_at", token.h.time)
                editor.putString(CACHE_KEY, json.toString())
            }
            // apply() writes to disk asynchronously, so a process death right after may lose this
            // change.
            editor.apply()
        }
    }

    companion object {
        const val CACHE_KEY = "com.facebook.AccessTokenManager.CachedAccessToken"
        private var instance: AccessTokenStore? = null

        /**
         * Synchronized so that concurrent first calls build only one store and one cache.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AccessTokenStore = instance ?: AccessTokenStore(
            TokenCache(
                SdkRuntime.getContext().getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE,
                ),
            ),
        ).also { instance = it }
    }
}
