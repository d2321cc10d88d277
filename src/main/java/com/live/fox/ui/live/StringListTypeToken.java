/*
 * Captures the generic type ArrayList<String> so that Gson can deserialize lists of strings.
 */
package com.live.fox.ui.live;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
