package com.live.fox.network.log

import android.text.TextUtils
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonLogUtils {

    init {
        Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    }

    /**
     * JSON 格式化
     */
    object JsonFormatter {
        @JvmStatic
        fun formatJson(json: String?): String {
            var json = json
            if (TextUtils.isEmpty(json)) {
                return "Empty/Null json content"
            }
            try {
                // Trimming drops leading whitespace and control characters, so the brace checks
                // below see the first real character.
                json = json!!.trim { it <= ' ' }
                if (json.startsWith("{")) {
                    val jsonObject = JSONObject(json)
                    return jsonObject.toString(4)
                }
                if (json.startsWith("[")) {
                    val jsonArray = JSONArray(json)
                    return jsonArray.toString(4)
                }
            } catch (e: JSONException) {
            } catch (error: OutOfMemoryError) {
                // 大数据可能出异常
                return "Output omitted because of Object size"
            }
            // Reached when the text starts with neither brace or parsing throws a JSONException,
            // so such input comes back trimmed but unformatted.
            return json!!
        }
    }

    const val DEFAULT_INDEX = 0
}
