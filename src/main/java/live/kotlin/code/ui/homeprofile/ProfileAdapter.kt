/*
 * Shows profile sections in a RecyclerView, turning each ProfileModel subtype into a view type
 * number from 1 to 6 and that number back into a layout. Binding fills each section and wires its
 * controls to small listener and callback classes. Each of those classes holds this adapter and,
 * when fired, passes a string action or code to its single clickListener. Because clickListener is
 * read at click time, setting it after binding still takes effect. Nested lists for social tabs
 * and manager assets get new adapters on every bind.
 */
package live.kotlin.code.ui.homeprofile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.fox.R
import com.live.fox.utils.ChatSpanUtils
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.SpanUtils
import live.kotlin.code.entity.BalanceFun
import live.kotlin.code.entity.ProfileModel
import live.kotlin.code.ui.homegame.BalanceFunAdapter
import com.live.fox.utils.StringUtils
import java.util.ArrayList

class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    /**
     * Backing list for getItemCount and binding; nothing here calls notify methods, so whoever
     * changes it must tell the adapter.
     */
    val items = ArrayList<ProfileModel>()
    /**
     * Receives every action string or item code sent from this adapter's views; while null, clicks
     * do nothing.
     */
    var clickListener: ((String) -> Unit)? = null

    /**
     * Must stay in step with onCreateViewHolder, which maps each number to a layout; with no else
     * branch, adding a subtype forces a new number here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ProfileModel.UserInfo -> 1
            is ProfileModel.SocialContact -> 2
            is ProfileModel.UserAsset -> 3
            is ProfileModel.ManagerAsset -> 4
            is ProfileModel.Promoting -> 5
            is ProfileModel.DisplayFunction -> 6
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // Any number outside 1..6 throws, which can only happen if this table and getItemViewType
        // drift apart.
        val resId = when (viewType) {
            1 -> R.layout.item_profile_user_info
            2 -> R.layout.layout_recycler_view_wapcontent
            3 -> R.layout.item_profile_user_assets
            4 -> R.layout.item_recycler_view
            5 -> R.layout.item_profile_promote
            6 -> R.layout.item_function
            else -> throw IllegalArgumentException("ProfileAdapter type error")
        }
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the XML layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return ProfileViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = items[position]
        val root = holder.root
        
        when (item) {
            is ProfileModel.UserInfo -> {
                val userInfo = item
                val ivAvatar = root.findViewById<ImageView>(R.id.profile_mine_avatar)
                ImageLoader.loadAvatar(root.context, userInfo.avatar, ivAvatar)
                
                val tvNickname = root.findViewById<TextView>(R.id.profile_nickname)
                // Nickname, level, sex and badges come from the user StringUtils.getUser returns,
                // while avatar and id come from the bound item.
                val user = StringUtils.getUser()
                val context = root.context
                val ssNick = SpanUtils()
                ssNick.append(user.nickname + " ")
                ChatSpanUtils.appendLevelIcon(ssNick, user.userLevel, context)
                ChatSpanUtils.appendSexIcon(ssNick, user, context)
                ChatSpanUtils.appendBadges(context, ssNick, user.badgeList, 0)
                ssNick.create()
                tvNickname.text = ssNick.builder
                
                val tvId = root.findViewById<TextView>(R.id.profile_user_id)
                // The identity_id_colon string is used as a format pattern with the id as its only
                // argument.
                tvId.text = String.format(
                    root.context.getString(R.string.identity_id_colon),
                    userInfo.id
                )
                
                // Copies the user id to the clipboard
                root.findViewById<TextView>(R.id.profile_copy_id).setOnClickListener { 
                    // userInfo is captured by the lambda, so the id copied is the one from the
                    // bind that set this listener.
                    val clipboard = holder.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("id", userInfo.id.toString()))
                }
                // The message icon sends "message", the edit icon "profile" and the avatar
                // "userInfo", via the listener classes' type codes.
                root.findViewById<ImageView>(R.id.profile_message)
                    .setOnClickListener(ProfileActionClickListener(this, 0))
                root.findViewById<ImageView>(R.id.profile_mine_edit_profile)
                    .setOnClickListener(ProfileOptionClickListener(this, 0))
                root.findViewById<ImageView>(R.id.profile_mine_avatar)
                    .setOnClickListener(ProfileActionClickListener(this, 1))
                
                val badge = root.findViewById<View>(R.id.profile_message_badge)
                // GONE also frees the badge's space in the layout.
                badge.visibility = if (userInfo.isShowBadge) View.VISIBLE else View.GONE
            }
            
            is ProfileModel.SocialContact -> {
                // A null list gives an empty two-column grid instead of failing.
                val list = item.list ?: ArrayList()   
                // A new adapter and GridLayoutManager are created on every bind of this row.
                val adapter = SocialTabAdapter(list)

                val rv = root.findViewById<RecyclerView>(R.id.recycler_view_list_warp_content)
                rv.layoutManager = GridLayoutManager(root.context, 2)
                rv.adapter = adapter

                // Tab clicks pass their string unchanged to clickListener through
                // ProfileTextCallback.
                adapter.onTabClick = ProfileTextCallback(this)
            }
            
            is ProfileModel.UserAsset -> {
                root.findViewById<TextView>(R.id.profile_user_balance).text = 
                    item.balance

                root.findViewById<TextView>(R.id.profile_user_balance_tips).text = 
                    item.balanceName
                root.findViewById<Button>(R.id.profile_recycler_money).text = 
                    item.recovery
                // The balance group is made visible on every bind, whatever isShowBalance says.
                root.findViewById<Group>(R.id.profile_asset_balance_group).visibility = View.VISIBLE
        
                // Only when isShowBalance is true does this bind make a tap anywhere on the row
                // send "balance".
                if (item.isShowBalance) {
                    holder.itemView.setOnClickListener(ProfileOptionClickListener(this, 2))
                }
                
                val rb = root.findViewById<Button>(R.id.profile_recycler_money)
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                if (item.isShowRecovery) {
                    rb.visibility = View.VISIBLE
                } else {
                    rb.visibility = View.INVISIBLE
                }
                // Set whether or not the button is shown; type 2 falls into the else branch and
                // sends "recovery".
                rb.setOnClickListener(ProfileActionClickListener(this, 2))
            }
            
            is ProfileModel.ManagerAsset -> {
                // A fresh BalanceFunAdapter and list are built on each bind.
                val adapter = BalanceFunAdapter()
                val list = ArrayList<BalanceFun>()

                val rv = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.item_recycler_view)
                val source = item.list
                if (source != null) {
                    rv.adapter = adapter
                    // Five or more entries scroll in one horizontal row with fixedWidth set; fewer
                    // share one grid row, e.g. 3 entries give a 3-span grid, each a third of the
                    // width.
                    if (source.size >= 5) {
                        adapter.fixedWidth = true
                        rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(root.context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
                    } else {
                        // A grid needs at least one span, also for an empty list
                        rv.layoutManager = GridLayoutManager(root.context, source.size.coerceAtLeast(1))
                    }

                    source.forEach {
                        // Each source entry becomes a BalanceFun of display name, 0, code and icon
                        // URL; the second argument is always 0 here.
                        list.add(BalanceFun(
                            it.tagNameShow, 
                            0, 
                            it.code, 
                            it.iconUrl
                        ))
                    }

                    val adapterList = adapter.items
                    if (adapterList.isNotEmpty()) {
                        adapterList.clear()
                    }
                    adapterList.addAll(list)

                    // Item clicks forward only the code to clickListener; ProfileCodeCallback
                    // ignores the position.
                    adapter.itemClickListener = ProfileCodeCallback(this)
                }
            }
            
            is ProfileModel.Promoting -> {
                val iv = root.findViewById<ImageView>(R.id.item_function_promote)
                ImageLoader.loadImage(root.context, item.imageUrl, iv)
                
                // Tapping the promotion image sends "share".
                iv.setOnClickListener(ProfileOptionClickListener(this, 1))
            }
            
            is ProfileModel.DisplayFunction -> {
                val tv = root.findViewById<TextView>(R.id.item_function)
                val data = item
                tv.text = data.itemFunc.tagNameShow
                
                val density = root.context.resources.displayMetrics.density
                // 20dp converted to pixels and rounded: at density 3.0, 20 × 3 + 0.5 = 60.5, which
                // becomes 60.
                val size = (20f * density + 0.5f).toInt()
                
                // Load the icon as the left compound drawable
                Glide.with(tv.context)
                    .load(data.itemFunc.iconUrl)
                    .into(ProfileDrawableTarget(holder, tv, size, size))

                // Sends the item's own code rather than a fixed action string.
                holder.itemView.setOnClickListener {
                    clickListener?.invoke(data.itemFunc.code)
                }
            }
        }
    }

    /**
     * Holds only the root view, so every bind finds child views again with findViewById.
     */
    inner class ProfileViewHolder(val root: View) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size
}
