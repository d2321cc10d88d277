package live.kotlin.code.entity

/**
 * A tab of the game centre menu (center/game/gamePlatforms): its title, id (its place in the
 * server's menu order, which getLabelsAndGameList is asked by), remark (the game
 * family it lists, "3" = third-party platform), type, and the icons for the normal and selected
 * state. isCheck marks the selected tab; code tells the tabs apart (the title unless given).
 */
data class GameMenu(
    val title: String? = null,
    val id: Int? = null,
    val remark: String? = null,
    val type: Int? = null,
    var isCheck: Boolean = false,
    val code: String? = title,
    val name: String? = title,
    val icon: String? = null,
    val logo: String? = null,
    val thirdConfig: String? = remark
) {
    /** Same flag as [isCheck]. */
    @get:JvmName("getCheckAlias") @set:JvmName("setCheckAlias")
    var check: Boolean
        get() = isCheck
        set(value) {
            // Writes through to isCheck, since check has no field of its own. Its accessors are
            // renamed so they don't clash with the setCheck that isCheck already gives Java.
            isCheck = value
        }
}
