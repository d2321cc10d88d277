/*
 * Turns any value into JSON text with the app's shared Gson.
 */
package json

import util.GsonHolder

fun toJson(value: Any?): String = GsonHolder.gson.toJson(value)
