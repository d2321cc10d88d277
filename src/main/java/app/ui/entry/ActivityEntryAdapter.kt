/*
 * Feeds a looping list of activity entry banners to a RecyclerView, covering red-bag entries with
 * a countdown and big-spin entries. With more than one item it reports an effectively endless
 * count and maps each position back with a modulo, so scrolling wraps around. bannerListener is
 * read at bind time, so a listener set later only reaches views bound after that.
 */
package app.ui.entry

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.c_2
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.ActivityEntryEntity
import live.kotlin.code.widget.ActivityBannerEntryView
import live.kotlin.code.widget.ActivityEntryClickListener
import live.kotlin.code.widget.BigSpinEntryView
import live.kotlin.code.widget.RedBagCountDownTimer
import live.kotlin.code.widget.RedBagEntryView

class ActivityEntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned and non-empty before the RecyclerView queries the adapter, since every
     * lookup takes a position modulo its size.
     */
    lateinit var items: List<ActivityEntryEntity>

    var bannerListener: ActivityBannerEntryView.EntryCallback? = null

    override fun getItemCount(): Int {
        // More than one entry loops endlessly
        return if (items.size > 1) {
            // Example: with 3 items, position 7 maps to index 7 % 3 = 1.
            Int.MAX_VALUE
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The entry type doubles as the view type; a null type is treated as 1, the red-bag
        // layout.
        val item = items[position % items.size].type ?: 1
        return item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entryHolder = holder as EntryViewHolder
        val pos = position % items.size
        val entry = items[pos]

        if (entry.type == 1) {
            entryHolder.redBagView?.run {
                val listener = bannerListener
                val redBagRainBean = entry.redBagRainBean
                if (redBagRainBean != null) {
                    // A recycled view may still run a countdown from its previous entry, so it is
                    // cancelled and cleared before rebinding.
                    clickListener?.cancel()
                    clickListener = null
                    if (!TextUtils.isEmpty(redBagRainBean.iconUrl)) {
                        ImageLoader.load(context, redBagRainBean.iconUrl, R.drawable.ic_envelope,
                            R.drawable.ic_envelope, redBagIcon)
                    } else {
                        redBagIcon.setImageResource(R.drawable.ic_envelope)
                    }
                    // Status 2 or 3, or a start time already reached, shows the in-progress text
                    // instead of a countdown.
                    if (redBagRainBean.activityStatus != 2 && redBagRainBean.activityStatus != 3) {
                        if (System.currentTimeMillis() < redBagRainBean.latelyStartTime) {
                            // Example: a start 90,000 ms ahead starts a 90,000 ms timer, kept in
                            // clickListener so the next bind can cancel it.
                            val remaining = redBagRainBean.latelyStartTime - System.currentTimeMillis()
                            val timer = RedBagCountDownTimer(remaining, this)
                            clickListener = timer
                            timer.start()
                        } else {
                            timeText.setText(com.live.bw.R.string.activity_in_progress)
                        }
                    } else {
                        timeText.setText(com.live.bw.R.string.activity_in_progress)
                    }
                }
                // Both click handlers are set even when redBagRainBean is null.
                closeIcon.setOnClickListener(c_2(listener, 5, entry, this))
                setOnClickListener(ActivityEntryClickListener(listener, entry, 1))
            }
        } else if (entry.type == 2) {
            entryHolder.bigSpinView?.run {
                val listener = bannerListener
                closeButton.setOnClickListener(ActivityEntryClickListener(listener, entry, 0))
                setOnClickListener(a_2(24, listener, entry))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            1 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_redbag_entry, parent, false)
            }
            2 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_big_spin_entry, parent, false)
            }
            else -> {
                // Unknown types get an empty View; its holder finds neither entry view, so binding
                // leaves it blank.
                View(parent.context)
            }
        }
        return EntryViewHolder(view)
    }

    inner class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lookups are nullable because each layout holds only one of the two ids and the blank
         * view holds neither.
         */
        val redBagView = view.findViewById<RedBagEntryView?>(R.id.redBagEntryView)
        val bigSpinView = view.findViewById<BigSpinEntryView?>(R.id.bigSpinEntryView)
    }
}
