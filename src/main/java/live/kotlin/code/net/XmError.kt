/*
 * Maps each failure kind to a string code and a default Chinese message shown to the user.
 */
package live.kotlin.code.net

enum class XmError(private val code: String, private val err: String) {
    /**
     * 未知错误
     */
    UNKNOWN("1000", "请求失败，请稍后再试"),

    /**
     * 解析错误
     */
    PARSE_Xm_ERROR("1001", "解析错误，请稍后再试"),

    /**
     * 网络错误
     */
    NETWORK_Xm_ERROR("1002", "网络连接错误，请稍后重试"),
    SSL_Xm_ERROR("1004", "证书出错，请稍后再试"),
    TIMEOUT_Xm_ERROR("1006", "网络连接超时，请稍后重试"),
    PASS_Xm_ERROR("20805", "密码次数过多，请进行图像验证"),

    /**
     * 发送异常
     */
    SMS_Xm_ERROR("30002", "发送异常"),

    /**
     * Token 错误
     */
    TOKEN_ERROR("401", "账户过期，请重新登录"),

    /**
     * Shares its message with TOKEN_ERROR and differs only in code.
     */
    TOKEN_ERROR1("10011", "账户过期，请重新登录"),

    /**
     * 体育维护
     */
    OB_SPORT_MAINTAIN("39008", "PM体育维护中"),

    UPDATE_ERROR("90000", "强制更新APP"),

    SMS_TIMEOUT_ERROR("20102", "验证码以超时"),

    DOMAIN_ERROR("444444","域名不可用"),

    ACCOUNT_RISK_INVALID_IP("20411","IP地址加黑后，进入应用，直接进入IP限制界面");


    /**
     * key and value expose the private code and message, for example "1002" and the network error
     * text for NETWORK_Xm_ERROR.
     */
    val key: String
        get() = code

    val value: String
        get() = err
}
