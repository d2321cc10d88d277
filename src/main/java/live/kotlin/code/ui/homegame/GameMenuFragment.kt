/*
 * Fragment that loads the game platform list from gamePlatforms into MenuAdapter and keeps one row
 * checked. Taps go through setOnItemClickListener to onMenuSelected, which records selectedIndex,
 * rewrites every isCheck, redraws and forwards the choice to onMenuChanged; the first row is
 * selected the same way once data arrives. onMenuChanged must be set before the reply comes back
 * to hear that first choice.
 */
package live.kotlin.code.ui.homegame

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net2.BaseRequest
import app.support.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.entity.GameMenu

/**
 * Vertical list of game platforms; the chosen one is highlighted and reported through
 * [onMenuChanged]. Every other pull on the list steps the choice back by one (MultiClickListener
 * type 22).
 */
class GameMenuFragment : Fragment(R.layout.fragment_game_menu) {

    /** Platform rows; [onMenuSelected] runs when one is chosen. */
    class MenuAdapter : BaseQuickAdapter<GameMenu, BaseViewHolder>(R.layout.item_game_menu) {
        var onMenuSelected: ((GameMenu, Int) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: GameMenu) {
            holder.setText(R.id.tv_game_menu, item.name ?: item.title)
            // The selected state comes only from isCheck, so the highlight follows the data, not
            // the recycled view.
            holder.itemView.isSelected = item.isCheck
        }
    }

    lateinit var gameMenu: RecyclerView
    lateinit var refresh: SmartRefreshLayout
    /**
     * Holds the same platforms as the adapter, typed as Any; it is replaced wholesale on each
     * successful load.
     */
    val menuList = ArrayList<Any>()
    val menuAdapter = MenuAdapter()
    var selectedIndex = 0
    var scrollToPrevious = false
    var onMenuChanged: ((GameMenu, Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameMenu = view.findViewById(R.id.rv_game_menu)
        refresh = view.findViewById(R.id.refresh_game_menu)
        gameMenu.layoutManager = LinearLayoutManager(requireContext())
        gameMenu.adapter = menuAdapter
        refresh.mRefreshListener = MultiClickListener(this, 22)
        // Single-choice rule: the chosen index gets isCheck true and every other row false;
        // notifyDataSetChanged redraws all rows because the old selection may be anywhere.
        menuAdapter.onMenuSelected = { menu, index ->
            selectedIndex = index
            menuAdapter.data.forEachIndexed { i, item -> item.isCheck = i == index }
            menuAdapter.notifyDataSetChanged()
            onMenuChanged?.invoke(menu, index)
        }
        menuAdapter.setOnItemClickListener { _, _, position ->
            menuAdapter.onMenuSelected?.invoke(menuAdapter.data[position], position)
        }
        BaseRequest.post("", ApiConfig.wayBaseUrl + "/center-client/center/game/gamePlatforms",
            BaseRequest.buildParams(), object : JsonCallback<List<GameMenu>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<GameMenu>?) {
                    if (!isAdded) return
                    // An error code or empty list shows the server message and leaves the current
                    // list untouched.
                    if (code != 0 || data.isNullOrEmpty()) {
                        ToastUtils.show(msg)
                        return
                    }
                    menuList.clear()
                    menuList.addAll(data)
                    menuAdapter.setList(data)
                    // The list is known to be non-empty here, so index 0 exists.
                    menuAdapter.onMenuSelected?.invoke(data[0], 0)
                }
            })
    }
}
