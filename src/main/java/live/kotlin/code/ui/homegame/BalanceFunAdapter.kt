/*
 * Binds a list of BalanceFun entries to cells inflated from item_balance_fun. Each cell shows the
 * entry's title, with its icon loaded by Glide and drawn above the text through
 * DrawableTextTarget. Callers fill the public items list directly. When fixedWidth is true, every
 * bind resizes the cell box to a quarter of the screen width. Clicks on a cell go to a
 * DialogClickListener built from this adapter, the holder and the entry.
 */
package live.kotlin.code.ui.homegame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.fox.R
import live.kotlin.code.entity.BalanceFun
import live.kotlin.code.ui.dialog.DialogClickListener
import display.ScreenUtils

class BalanceFunAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is typed Any?, but onBindViewHolder casts every element to BalanceFun, so a null or
     * any other type fails when it is bound. Nothing here calls notify after the list changes.
     */
    val items = mutableListOf<Any?>()

    var itemClickListener: ((Int, String) -> Unit)? = null //导航点击监听
    /**
     * Read on every bind, so changing it affects only cells bound afterwards.
     */
    var fixedWidth = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BalanceFunViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_balance_fun, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BalanceFunViewHolder
        val funInfo = items[position] as BalanceFun
        holder.view.run {
            val funText = findViewById<TextView>(R.id.balance_func_text)
            if(fixedWidth) {
                val funBox = findViewById<RelativeLayout>(R.id.balance_func_box)
                //需求：一页显示四个功能
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val density = context.resources.displayMetrics.density
                // The 32dp margin is rounded to pixels and the rest is split four ways. For
                // example, a 1080px screen at density 3 gives 96.5px, and (1080 - 96.5) / 4 is
                // 245.875, which becomes 245px.
                val setWidth = (screenWidth - (32 * density + 0.5f)) / 4
                val funParams = RelativeLayout.LayoutParams(setWidth.toInt(), RelativeLayout.LayoutParams.MATCH_PARENT)
                funBox.layoutParams = funParams
            }
            funText.text = funInfo.title
            funText.maxLines = 2
            val density = context.resources.displayMetrics.density
            // The icon is 40dp square, and the +0.5 rounds to the nearest pixel. At density 3 that
            // is 120.5, which becomes 120px.
            val wh = (40 * density + 0.5f).toInt()
            val builder = Glide.with(context).load(funInfo.icon)
            // The target replaces the text view's top drawable, so a recycled cell shows the new
            // icon once it loads.
            builder.into(DrawableTextTarget(funText, wh, wh))
        }
        holder.itemView.setOnClickListener(
            DialogClickListener(
                this,
                1,
                holder,
                funInfo
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BalanceFunViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * getItemViewType is not overridden, so the adapter's cells also use type 0.
             */
            const val viewType = 0
        }
    }
}
