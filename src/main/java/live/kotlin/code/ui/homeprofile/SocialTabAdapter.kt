/*
 * Shows one cell per tab, with a large colored count above the tab's display name. A tap reports
 * that tab's code through onTabClick. The count comes from UserManager's current user at bind
 * time: follows when the code is "follow", and fans for any other code. Shown counts therefore
 * change only when a cell is rebound.
 */
package live.kotlin.code.ui.homeprofile

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.UserManager

class SocialTabAdapter(
    val tabs: List<TabBean.SystemConfigTagListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is null by default, and taps are then ignored. When set, it receives the tapped tab's
     * code string unchanged.
     */
    var onTabClick: ((String) -> Unit)? = null

    inner class SocialViewHolder(val root: View) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_user_social, parent, false)
        return SocialViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SocialViewHolder
        val bean = tabs[position]
        val user = UserManager.getInstance().user
        val value = if (bean.code == "follow") {
            user.follows.toString()
        } else {
            user.fans.toString()
        }
        val name = bean.tagNameShow

        val view = holder.root.findViewById<TextView>(R.id.profile_social)
        val sb = SpannableStringBuilder()
        sb.append(value)
        sb.append("\n")
        sb.append(name)
        // Both spans cover only the count, from 0 to value.length. For example, with value "12"
        // they cover characters 0 and 1, so the newline and the name keep normal size and color.
        sb.setSpan(RelativeSizeSpan(2.0f), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(holder.root.context, R.color.colorText)),
            0,
            value.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = sb

        // The listener is replaced on every bind, so a recycled view always reports the code of
        // the tab it currently shows.
        holder.itemView.setOnClickListener {
            onTabClick?.invoke(bean.code)
        }
    }

    override fun getItemCount(): Int = tabs.size
}
