/*
 * Builds the signed headers and parameter maps shared by API calls and sends JSON POST requests
 * through OkGo. post turns a parameter map into Gson JSON, attaches headers from buildHeaders,
 * encrypts the body and executes with the caller's callback. buildParams gives a base map that
 * callers such as VerificationCodeApi extend before posting. Both builders read the UDID, stored
 * token and current user on each call, so every request carries a fresh timestamp and signature.
 */
package app.net2

import android.text.TextUtils
import app.support.ApiConfig
import appconfig.BuildConfig
import app.state.AppState
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.DeviceUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.PostRequest
import util.GsonHolder
import app.internal.l_2
import live.kotlin.code.entity.JsonPostParameter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.StandardCharsets

open class BaseRequest {

    /**
     * Selects how buildUrl forms the full address.
     */
    enum class UrlType {
        GET_WAY,
        CONFIG
    }

    companion object {

        /**
         * host and url go into JsonPostParameter with the headers; the request URL, tag and
         * headers are then taken from that object.
         */
        @JvmStatic
        fun <T> post(
            host: String,
            url: String,
            params: HashMap<String, Any>,
            callback: JsonCallback<T>?
        ) {
            val jsonStr = GsonHolder.gson.toJson(params)

            val header = buildHeaders()
            val param = JsonPostParameter(host, url, header, jsonStr)
            val request =
                PostRequest<T>(param.url).tag(param.tag) as PostRequest<T>
            request.headers(param.headers)
            val jsonRequest = param.json
            // An empty JSON string sends the request without a body being set here.
            if (!TextUtils.isEmpty(jsonRequest)) {
                try {
                    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                    // The JSON body is sent encrypted
                    val requestBody: RequestBody =
                        EncryptUtils.encrypt(jsonRequest.toByteArray(StandardCharsets.UTF_8)).toRequestBody(mediaType)
                    request.upRequestBody(requestBody)
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
            request.execute(callback)
        }

        @JvmStatic
        fun buildHeaders(): HttpHeaders {
            // One timestamp read feeds both X-Timestamp and the X-Sign input, so the two always
            // match.
            val time = System.currentTimeMillis().toString()
            val udidStr = DeviceUtils.getUdid(CommonApp.appContext)
            val headers = HttpHeaders()
            headers.put("appId", "YOUR_APP_ID")
            headers.put("Content-Type", "application/json")
            headers.put("os", "" + AppState.channelId)
            headers.put("X-UDID", udidStr)
            headers.put("X-Timestamp", time)
            headers.put("versionTag", "Y")
            headers.put("N-L", "Y")
            headers.put("X-Language", "YN")
            // The sign input is the UDID, then the constant, then the millisecond timestamp,
            // joined with no separators.
            val strEnc = udidStr + "YOUR_SIGN_SALT" + time
            headers.put("X-Sign", l_2.y(strEnc))
            headers.put("X-AppVersion", AppVersionUtils.getVersionName())
            // X-U is added only for a stored user with a positive uid; no user or uid 0 leaves it
            // out.
            UserManager.getInstance()
            val lived = UserManager.getUser()
            lived?.let {
                if (it.uid > 0) {
                    headers.put("X-U", it.uid.toString())
                }
            }
            val token = SpUtils.getInstance("userinfo").getString("token", "")
            if (!StringUtils.isEmpty(token)) {
                // Sent only when a token is stored, as HSBox, a space and the token.
                headers.put("Authorization", "HSBox $token")
            }
            if (BuildConfig.IS_GAME) {
                headers.put("P-G", "G")
            } else {
                headers.put("P-G", "N")
            }
            headers.put("P-AE", "1")
            headers.put("NEW-PK", "1")
            // Boolean toString gives the literal true or false.
            headers.put("TEST-FLAG", BuildConfig.IS_OFFICIAL.toString())
            return headers
        }

        @JvmStatic
        fun buildParams(): HashMap<String, Any> {
            val paramMap = HashMap<String, Any>()
            val udidStr = DeviceUtils.getUdid(CommonApp.appContext)
            paramMap["appId"] = "YOUR_APP_ID"
            paramMap["os"] = "" + AppState.channelId
            paramMap["udid"] = udidStr
            // Stored as a Long; the string templates below render the same value into both paySign
            // and sign inputs.
            paramMap["timestamp"] = System.currentTimeMillis()
            paramMap["channel"] = ""
            paramMap["versionTag"] = "Y"
            paramMap["language"] = "YN"
            // Unlike the headers, token is always present in the map, as an empty string when none
            // is stored.
            val token: String =
                SpUtils.getInstance("userinfo").getString("token", "")
            if (!TextUtils.isEmpty(token)) {
                paramMap["token"] = token
            } else {
                paramMap["token"] = ""
            }
            // Requires a UDID of at least six characters, or substring throws; paySign uses only
            // those first six, while sign uses the whole UDID.
            val udidEnStr = udidStr.substring(0, 6) + "YOUR_PAY_SIGN_SALT" + paramMap["timestamp"]
            val signStr = udidStr + "YOUR_SIGN_SALT" + paramMap["timestamp"]
            paramMap["paySign"] = l_2.y(udidEnStr)
            paramMap["sign"] = l_2.y(signStr)
            paramMap["X-AppVersion"] = AppVersionUtils.getVersionName()
            paramMap["os"] = "" + AppState.channelId
            UserManager.getInstance()
            val user = UserManager.getUser()
            user?.let {
                if (it.uid > 0) {
                    paramMap["X-U"] = it.uid.toString()
                }
            }
            if (BuildConfig.IS_GAME) {
                paramMap["P-G"] = "G"
            } else {
                paramMap["P-G"] = "N"
            }
            return paramMap
        }

        @JvmStatic
        fun buildUrl(type: UrlType, url: String): String {
            return when (type) {
                // GET_WAY hands a fresh StringBuilder and the path to UrlBuilder; CONFIG appends
                // the path to the config base URL.
                UrlType.GET_WAY -> UrlBuilder.buildGatewayUrl(StringBuilder(), url)
                UrlType.CONFIG -> ApiConfig.getConfigUrl() + url
                else -> throw IllegalArgumentException("Url type error")
            }
        }

        @JvmStatic
        fun isSuccess(code: Int, msg: String?): Boolean {
            // Either check is enough: code 0 with any message, or the exact lowercase message
            // success or ok with any code, so code 500 with ok counts as success.
            return code == 0 || "success" == msg || "ok" == msg
        }
    }
}
