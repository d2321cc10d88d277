/*
 * Sealed root with no members, so its subclasses form a closed, exhaustively checkable set.
 */
package live.kotlin.code.entity

sealed class ListDataModel
