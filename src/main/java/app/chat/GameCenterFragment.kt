/*
 * Shows a dialog with a tab strip above a ViewPager2 of game pages. When the view is created, it
 * attaches a ThaiPagerAdapter to the pager. It then sends a gateway GET for the live room's labels
 * and game list, and a GameListCallback holding this fragment receives the result. Each onResume
 * restyles the dialog through the interface's default styling.
 */
package app.chat

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.dialog.DialogStyle
import app.dialog.RoundedDialogFragment
import app.net2.BaseRequest
import display.DensityUtils
import com.google.android.material.tabs.TabLayout
import com.live.fox.R
import com.lzy.okgo.request.GetRequest
import live.kotlin.code.ui.thai_lottery.ThaiPagerAdapter

class GameCenterFragment(
    val roomId: Long
) : RoundedDialogFragment(R.layout.fragment_live_room_game_center, true), DialogStyle {
    lateinit var tabLayout: TabLayout
    lateinit var gameContainer: ViewPager2

    lateinit var adapter : ThaiPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(R.id.live_room_game_tab_layout)
        gameContainer = view.findViewById(R.id.live_room_game_container)

        // The adapter is set before the request goes out, so the lateinit is initialised before
        // any response reaches the callback.
        adapter = ThaiPagerAdapter(requireActivity())
        gameContainer.adapter = adapter

        GameListCallback(this).also {
            it.urlTag = "LabelsAndGameList"

            val url = BaseRequest.buildUrl(
                BaseRequest.UrlType.GET_WAY,
                "/center-client/center/game/getLiveLabelsAndGameList"
            )
            val httpHeaders = BaseRequest.buildHeaders()
            (android.support.v4.media.d_2.f(url, "") as GetRequest<List<live.kotlin.code.entity.LiveRoomGameData>>).apply {
                headers(httpHeaders)
                execute(it)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // This runs in onResume, after the dialog has been created, and requireDialog throws if
        // there is none.
        val window = requireDialog()

        // super<DialogStyle> calls the interface's default implementation directly, bypassing this
        // class's own override, and 240dp is converted to pixels for the current density.
        super<DialogStyle>.styleDialog(
            window,
            DensityUtils.dp2px(requireContext(), 240f),
            R.drawable.shape_black_tran_radius_26
        )
    }


    override fun styleDialog(dialog: Dialog, contentDepthSize: Int, marginBottom: Int) {
        throw NullPointerException()
    }


    companion object {
        const val DEFAULT_TAB = 0
    }

}
