/*
 * Holds one process-wide String-to-String map, created on first access and shared by all callers.
 */
package com.live.fox.utils

object CacheStore {

    val cache: MutableMap<String, String> by lazy {
        mutableMapOf()
    }


}
