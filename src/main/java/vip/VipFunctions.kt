package vip

import app.util.ResponseConverters
import com.live.fox.data.entity.FunctionItem

/**
 * Looks up the badge and colours of a VIP level; VIP levels 1 to 5 are the noble grades.
 */
object VipFunctions {
    /**
     * A null level is passed through as is; the result is nullable, so callers must handle no
     * item.
     */
    @JvmStatic
    fun findByLevel(level: Int?): FunctionItem? = ResponseConverters.getNobleItem(level)
}
