/*
 * Item model of view type 0 that splits an assigned carousel list into banner entries and notice
 * text, and shows the notices in a dialog on click.
 */
package live.kotlin.code.viewmodel.uimodel

import livedata.ObservableValue
import com.live.fox.data.entity.xusdt.LunboBean
import ui.adapter.BaseItemModel

class CsBannerItemModel : BaseItemModel(){
    override val itemType: Int
        get() = 0

    var data: List<LunboBean>? = null
        set(value) {
            val temp1 = arrayListOf<LunboBean>()
            val temp2 = arrayListOf<String>()
            value?.forEach {
//                1：banner
//                3：公告滚动内容
                if (it.type == 1) { temp1.add(it) }
                if (it.type == 3) { temp2.add(it.content) }
            }
            bindBannerData = temp1
            // Only the notice list notifies observers; bindBannerData is a plain field.
            bindNoticeData.value = temp2.toList()

            field = value
        }

    var bindBannerData: List<LunboBean>? = null

    val bindNoticeData = ObservableValue<List<String>>()

    /** Shows all notice lines in a dialog; does nothing without notices. */
    fun onNoticeClick(view: android.view.View) {
        val notices = bindNoticeData.d()
        if (notices.isNullOrEmpty()) return
        android.app.AlertDialog.Builder(view.context)
            .setMessage(notices.joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

}
