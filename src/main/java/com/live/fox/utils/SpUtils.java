/*
 * Keeps one SpUtils per SharedPreferences file name in a static map, so every lookup by the same
 * name returns the same object over the same preferences. All static factory methods end in
 * getInstance(String), and the no-argument ones use the "sputils" file. Each write opens its own
 * editor on that file.
 */
package com.live.fox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.ui.AppContextHolder;

/**
 * SharedPreferences wrapper, one instance per file name. The put* methods write asynchronously
 * (apply); putString2 and putBoolean2 write before returning (commit).
 */
public final class SpUtils {

    private static final String DEFAULT_NAME = "sputils";
    /**
     * Read and written only inside the synchronized getInstance(String); entries are never
     * removed, so an instance lives as long as the process.
     */
    private static final Map<String, SpUtils> INSTANCES = new HashMap<>();

    public final SharedPreferences sp;
    /** The same preferences as {@link #sp}. */
    public final SharedPreferences prefs;

    private SpUtils(String name) {
        // AppContextHolder must already hold a context when a name is first requested, because the
        // file is opened here.
        sp = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs = sp;
    }

    /**
     * Synchronized so that two threads asking for a new name at the same time cannot create two
     * instances for it.
     */
    public static synchronized SpUtils getInstance(String name) {
        SpUtils utils = INSTANCES.get(name);
        if (utils == null) {
            utils = new SpUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    public static SpUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SpUtils getDefault() {
        return getInstance(DEFAULT_NAME);
    }

    public static SpUtils of(String name) {
        return getInstance(name);
    }

    public static SpUtils forName(String name) {
        return getInstance(name);
    }

    public static SpUtils edit(String name) {
        return getInstance(name);
    }

    public static SpUtils getSp(String name) {
        return getInstance(name);
    }

    public static SpUtils getPrefs(String name) {
        return getInstance(name);
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putString2(String key, String value) {
        // commit writes before returning; its success result is ignored.
        sp.edit().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /** Stores a String, Integer, Long, Float or Boolean as that type; anything else as its text. */
    public void put(String key, Object value) {
        // A Double such as 1.5 is stored as the text "1.5". A null value reaches putString with
        // null, which SharedPreferences treats as removing the key.
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        editor.apply();
    }

    public void clear() {
        // Removes every key in this file, asynchronously like the other apply writes.
        sp.edit().clear().apply();
    }
}
