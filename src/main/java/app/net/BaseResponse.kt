/*
 * Gives every subclass fixed constants and declares no methods itself.
 */
package app.net

/** 响应解析基类，保存成功码与 code、msg 字段名 */
abstract class BaseResponse : BodyConverter {
    val successCode = "0"
    val codeKey = "code"
    val msgKey = "msg"
}
