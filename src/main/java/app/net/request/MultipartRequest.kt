/*
 * Builds an upload request that sends files and form fields together as multipart form data, with
 * POST as the default method. Files added through addFile go into the multipart builder, and at
 * build time the form fields are copied in as text parts. If no file was added, the trial
 * multipart build throws and the plain form body is sent instead. A body set directly on the body
 * field skips both paths.
 */
package app.net.request

import android.webkit.MimeTypeMap
import app.net.BodyConverter
import com.drake.net.request.Method
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 用途: 文件上传
 */
class MultipartRequest : BaseRequest() {
    /** MultipartBuilder对象 */
    val multipartBuilder = MultipartBody.Builder()

    /** FormBuilder对象 */
    val formBuilder = FormBody.Builder()

    /** 内容类型 */
    val mediaType: MediaType = MultipartBody.FORM

    /** 暂存提交的RequestBody */
    var body: RequestBody? = null

    /** 请求方法 */
    var method2: Method = Method.POST

    public override fun buildRequest(): Request {

        var body: RequestBody? = this.body

        if (body == null) {
            body = formBuilder.build()
            try {
                // This trial build throws IllegalStateException while there are no parts yet,
                // which is how the code detects that no file was added.
                multipartBuilder.build()
                val formSize = body.size
                for (i in 0 until formSize) {
                    // Each form field becomes a text part; for example, name=a with value=1 adds a
                    // part named a whose value is 1.
                    multipartBuilder.addFormDataPart(body.name(i), body.value(i))
                }
                body = multipartBuilder.setType(mediaType).build()
            } catch (e: IllegalStateException) {
                // 没有Multipart部分时直接使用FormBody
            }
        }
        val request = requestBuilder
            .method(method2.name, body)
            .url(urlBuilder.build())
        request.tag(BodyConverter::class.java, converter)
        return request.build()
    }

    /**
     * The method is stored in method2, which this class's build reads, instead of in the base's
     * private field.
     */
    public override fun setMethod(method: Method) {
        method2 = method
    }

    /**
     * 添加文件
     *
     * @param file 需要上传的File对象
     */
    fun addFile(file: File) {
        val name = file.name
        // The extension is taken from the path, so /x/a.jpg gives jpg. If MimeTypeMap knows no
        // type for it, mimeType stays null and is passed on as null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val mimeType = mime?.toMediaTypeOrNull()
        val requestBody = com.drake.net.utils.a_2(mimeType, file)
        // Every file is added under the part name "file" with its own file name.
        multipartBuilder.addFormDataPart("file", name, requestBody)
    }

}
