package live.kotlin.code.ui.homegame

import android.content.Context
import android.view.View
import com.live.fox.R
import com.lxj.xpopup.core.CenterPopupView

/** Centre popup of the game centre's team income entry; its close button dismisses it. */
class TeamIncomePopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_team_income

    /**
     * Both lookups are null-safe: without popupImplView or popup_close, no close handler is set.
     */
    override fun o() {
        popupImplView?.findViewById<View>(R.id.popup_close)?.setOnClickListener { dismiss() }
    }
}
