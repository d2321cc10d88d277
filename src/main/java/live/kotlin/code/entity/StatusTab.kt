/*
 * Plain value holder that pairs a url with a title.
 */
package live.kotlin.code.entity

data class StatusTab(
    val url: String, val title: String
)
