package live.kotlin.code.entity

/**
 * Rows of the Thai lottery side menu: a title row, or an entry with a drawable icon.
 */
sealed class ThaiMenuModel {
    /**
     * A title row, with no icon.
     */
    data class ThaiMenuData(val title: String) : ThaiMenuModel()

    /**
     * icon is a drawable resource id.
     */
    data class ThaiIconMenuData(val title: String, val icon: Int) : ThaiMenuModel()
}
