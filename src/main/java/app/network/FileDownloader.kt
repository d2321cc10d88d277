/*
 * Sends HTTP requests through one shared OkHttp client built in init. getAsync fetches a URL on
 * the calling thread and passes the response or an IOException to a FileDownloadCallback. upload
 * builds a multipart or form body from a RequestParam, wraps it for progress when the callback
 * supports that, and enqueues the request.
 */
package app.network

import android.util.Log
import callback.FileDownloadCallback
import callbacks.ProgressCallback
import callback.UploadCallback
import com.live.fox.data.entity.UploadUserIconBean
import com.live.fox.data.network.okhttp.RequestParam
import app.internal.l_2
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import progress.ProgressRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object FileDownloader {
    /**
     * If building the client throws, init only prints the error, so client stays unassigned and
     * any later read throws UninitializedPropertyAccessException.
     */
    lateinit var client: OkHttpClient
        private set

    fun getAsync(url: String, callback: FileDownloadCallback) {
            val request: Request = Request.Builder().url(url).get().build()
            // newBuilder derives a client that keeps the shared settings and adds
            // FunctionAdapter(callback) as a network interceptor for this request only.
            val call: Call =  client!!.newBuilder().addNetworkInterceptor(FunctionAdapter(callback)).build().newCall(request)
            try {
                // execute blocks the calling thread until the response arrives, so this method
                // must not run on Android's main thread.
                val response = call!!.execute()
                callback.onResponse(call, response)
            } catch (e: IOException) {
                // An IOException thrown inside onResponse is also caught here and reported through
                // onFailure.
                callback.onFailure(call, e)
            }
        }

    fun upload(param: RequestParam?, callback: UploadCallback?) {

        var paramBody: RequestBody?
        val fileParamMap: Map<String, Any?>?
        var req: Request? = null
        val mediaType = MediaTypes.DEFAULT
        // Files force a multipart form; without files, the string entries go into a URL-encoded
        // form body.
        if (param!!.hasFile()) {
            fileParamMap = param.getFileMap()
            try {
                val requestBody = MultipartBody.Builder()
                requestBody.setType(MultipartBody.FORM)
                for ((key, value) in param.entrySet()) {
                    requestBody.addFormDataPart(key, value)
                }
                var file: File

                for ((k, value) in fileParamMap!!) {
                    file = value as File
                    if (file.exists() && file.isFile()) {
                        requestBody.addFormDataPart(
                            k!!,
                            file.getName(),
                            file.asRequestBody(mediaType)
                        )
                    }
                }
                paramBody = requestBody.build()
            } catch (e: Exception) {
                // Any failure, such as a file entry that is not a File, leaves the body null. No
                // post is then set, so the request goes out with OkHttp's default GET method.
                paramBody = null
                e.printStackTrace()
            }
        } else {
            val builder = FormBody.Builder()
            for ((key, value) in param.entrySet()) {
                Log.e(key, value)
                builder.add(key, value)
            }
            paramBody = builder.build()
        }

        var url = param.getUrl()
        var header = param.getHeaders()

        if (callback != null && callback is ProgressCallback) {
            paramBody = ProgressRequestBody(paramBody, callback)
        }
        val builder1 = Request.Builder()
        builder1.url(url)
        if (header != null) {
            builder1.headers(header)
        }
        if (paramBody != null) {
            builder1.post(paramBody)
        }
        req = builder1.build()
        if (callback != null) {
            client.newCall(req).enqueue(callback)
        } else {
            client.newCall(req).enqueue(l_2())
        }
    }

    init {
        try {
            client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
