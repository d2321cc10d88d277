/*
 * Groups the game entries of one category under its number and categoryId.
 */
package live.kotlin.code.entity

data class GameTypeTwo(
    val number: String,
    val categoryId: Int,
    val list: List<GameModel.GameCenterDetail>
)
