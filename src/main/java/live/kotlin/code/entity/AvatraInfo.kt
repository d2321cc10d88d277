/*
 * Pairs a nullable file path with a nullable tag, both starting null.
 */
package live.kotlin.code.entity

class AvatraInfo {
    var filePath: String? = null
    var tag: String? = null
}
