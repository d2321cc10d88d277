/*
 * Holds an optional red-bag-rain bean together with a nullable integer type.
 */
package live.kotlin.code.entity

import com.live.fox.data.entity.response.RedBagRainBean

class ActivityEntryEntity {
    var redBagRainBean: RedBagRainBean? = null
    var type: Int? = null
}
