/*
 * Sends a verification-code request, choosing an email or SMS endpoint from the shape of the
 * entered name. It starts from buildParams, adds the registration fields and posts to a full URL
 * built on the base address.
 */
package app.net2

import android.util.Patterns
import app.support.ApiConfig
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.RegisterEntity

class VerificationCodeApi : BaseRequest(){

    companion object {
        fun <T> sendVerificationCode(
            entity: RegisterEntity,
            callback: JsonCallback<T>
        ) {
            val stringBuilder = StringBuilder(ApiConfig.getBaseUrl())

            val paramMap = buildParams()

            // A name matching the platform email pattern goes to the email route; anything else,
            // including an empty name, goes to SMS.
            if (entity.name.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(entity.name).matches()) {
                stringBuilder.append("/order/email/config/send/vcode")
            } else {
                stringBuilder.append("/order/sms/config/send/vcode")
            }

            // The name is sent under mobile even on the email route.
            paramMap["mobile"] = entity.name
            paramMap["type"] = entity.type
            paramMap["captchaValidate"] = entity.verify
            paramMap["currentUserAppVersion"] = entity.version
            paramMap["verificationNo"] = entity.verification

            post("", stringBuilder.toString(), paramMap, callback)
        }
    }
}
