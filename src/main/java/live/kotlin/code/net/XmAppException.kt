/*
 * Carries an error code, a user-facing message and a log text, built either from raw values or
 * from an XmError entry.
 */
package live.kotlin.code.net

class XmAppException : Exception {
    var errorMsg = "请求失败，请稍后再试"
    var errCode: String = "000000"
    var errorLog: String? = null

    constructor(errCode: String, errorMsg: String?, errorLog: String? = "") : super(errorMsg) {
        if (errorMsg != null) {
            this.errorMsg = errorMsg
        }
        this.errCode = errCode
        this.errorLog = errorLog
        // errorLog defaults to an empty string, so it falls back to errorMsg only when null is
        // passed explicitly.
        if (errorLog == null) {
            this.errorLog = this.errorMsg
        }
    }

    /**
     * The base Exception gets no message here, so the text is available only through errorMsg.
     */
    constructor(xmError: XmError, e: Throwable?) {
        errCode = xmError.key
        errorMsg = xmError.value
        errorLog = e?.message
    }
}
