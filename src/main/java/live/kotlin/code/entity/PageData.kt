/*
 * Mutable paging request values: a type, page number, page size and withdrawType.
 */
package live.kotlin.code.entity

data class PageData(
    var type: Int,
    var page: Int,
    var pageSize: Int,
    var withdrawType: Int
)
