/*
 * Bottom-sheet dialog that lists users' PK contribution ranks for one anchor. onCreate reads the
 * list from the "userRank" argument and the name from "anchorName", onStart sizes and places the
 * window, and onViewCreated binds the title and a PKUserRankAdapter. The arguments are read only
 * once, so they must be set before the dialog is created.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.PkNewRank

/**
 * PK 贡献榜弹窗
 *
 * 展示某主播的用户贡献榜单。
 */
class PkUserRankDialog : DialogFragment(R.layout.dialog_pk_user_rank) {

    // 榜单数据
    var userRanks: ArrayList<PkNewRank>? = null
    var listener: RankDialogListener? = null
    // 主播名称
    var anchorName: String = ""

    interface RankDialogListener

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)
        // The cast is unchecked; a missing bundle or key leaves userRanks null.
        this.userRanks = arguments?.getSerializable("userRank") as ArrayList<PkNewRank>?
        this.anchorName = arguments?.getString("anchorName") ?: ""
    }

    /**
     * Makes the window full width and content height, pinned to the bottom over a transparent
     * background. The edited attributes are assigned back to the window so the size applies.
     * dialog!! relies on onStart running after the dialog exists.
     */
    override fun onStart() {
        super.onStart()
        // Tapping outside the sheet dismisses it.
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickDispatcher2(this, 22))
        // The title formats pk_rank_list_title with the anchor name read in onCreate.
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.pk_rank_list_title, this.anchorName)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvUserRank)
        val adapter: BaseQuickAdapter<PkNewRank, BaseViewHolder> = PKUserRankAdapter()
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(androidx.fragment.app.o0_2(this, 5))
        // Items come straight from the list read in onCreate; nothing here reloads them.
        adapter.setNewInstance(this.userRanks)
    }

    companion object {
        const val ZERO: Int = 0
    }
}
