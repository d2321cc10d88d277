package com.live.fox.utils;

/**
 * Same SharedPreferences files as SpUtils.
 */
public final class SpHelper {

    private SpHelper() {
    }

    /**
     * Returns the same cached instance that SpUtils.getInstance gives for this name.
     */
    public static SpUtils getInstance(String name) {
        return SpUtils.getInstance(name);
    }
}
