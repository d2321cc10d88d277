/*
 * Report row with a coloured left title, a right value and a jump-page type. Rows alternate
 * backgrounds by list position.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import android.graphics.Color
import com.live.fox.R

class YJBBItemModel: BaseItemModel(){

    /**
     * 左侧标题
     */
    var leftTitle: String = ""

    /**
     * 左侧标题颜色 默认 626872
     */
    var leftTitleColor: Int = Color.parseColor("#626872")

    /**
     * 右侧内容
     */
    var rightValue: String = ""

    /**
     * 右侧内容颜色 默认 333333
     */
    var rightValueColor: Int = Color.parseColor("#333333")

    val backgroundColor: Int
        get() = when {
            // Even positions, such as 0 and 2, are white and odd ones use yjbb_bg, giving a
            // striped list.
            position % 2 == 0 -> R.color.white
            else -> R.color.yjbb_bg
        }

    /**
     * 跳转页面类型 默认 4
     */
    var showJumpPage: Int = 4
}
