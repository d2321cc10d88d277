/*
 * Shows a paged, auto-scrolling row of activity entries built from red bag rain data and the
 * roulette flag, with one dot per entry. updateEntries rebuilds the list. On its first non-empty
 * call it creates the adapter and wires the page callback and touch listener; later calls only
 * swap the items. A single main-thread handler drives paging through autoScrollTask, and
 * restartAutoScroll is the one place that reschedules it, so attach, touch release, data changes
 * and dismissal all go through it. Clicks and dismissals come back from the adapter through the
 * private listener, which hands the work to entryClickListener's owner.
 */
package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.live.fox.R
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.common.RedBagRainCallback
import com.live.fox.common.RouletteListCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.response.RedBagRainBean
import app.ui.entry.ActivityEntryAdapter
import live.kotlin.code.entity.ActivityEntryEntity
import app.net2.BaseRequest
import net.RedBagRainApi
import app.state.UserConfig
import app.ui.AppContextHolder

/**
 * 轮播展示的活动入口（红包雨 / 轮盘）。
 *
 * 行为：
 *
 *  1. 通过 [updateEntries] 按红包雨数据与轮盘开关生成入口列表，列表为空时隐藏。
 *  2. 关闭：从列表里删除并刷新轮播，列表清空后隐藏。
 *  3. 点击轮盘：请求轮盘活动列表；点击红包雨：请求红包雨信息。
 */
class ActivityBannerEntryView : ConstraintLayout {

    private val viewPager: ViewPager2
    private val dotContainer: LinearLayout

    /**
     * Main-looper handler, so autoScrollTask runs on the UI thread. Its callbacks are removed on
     * detach, so paging stops once the view leaves the window.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between automatic page turns.
     */
    private val autoScrollDelay = 3000L

    /**
     * The list currently shown. restartAutoScroll, updateIndicatorSelection and onEntryDismissed
     * all read its size to apply the two-or-more-entries rule.
     */
    private var entries: ArrayList<ActivityEntryEntity>? = null
    private var adapter: ActivityEntryAdapter? = null

    /** 翻到下一页并重新计时。 */
    internal val autoScrollTask = Runnable {
        // Always advances by one page. The highlighted dot is this position modulo the entry
        // count, as computed in updateIndicatorSelection.
        viewPager.currentItem = viewPager.currentItem + 1
        // Reposts itself, so paging continues until the callbacks are removed or fewer than two
        // entries remain.
        restartAutoScroll()
    }

    /** 由外部 listener 实现（[LiveRoomControlFragment.BannerEntryListener]）。*/
    var entryClickListener: EntryClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_activity_banner_entry, this)
        viewPager = findViewById(R.id.viewPager)
        dotContainer = findViewById(R.id.dotContainer)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateEntries(redBagBean: RedBagRainBean?) {
        // Insertion order fixes the page order: red bag rain (type 1) first, roulette (type 2)
        // second.
        val list = ArrayList<ActivityEntryEntity>()
        if (redBagBean != null) {
            list.add(
                ActivityEntryEntity().apply {
                    redBagRainBean = redBagBean
                    type = 1
                },
            )
        }
        // The roulette entry carries no data; only a flag value of 1 adds it.
        if (UserConfig.baseInfo.rouletteFlag == 1) {
            list.add(
                ActivityEntryEntity().apply {
                    type = 2
                },
            )
        }

        // With nothing to show, the view hides and leaves the previous entries and adapter
        // untouched.
        if (list.size == 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        entries = list

        // When an adapter already exists, its items are swapped and updateEntries returns here, so
        // the listeners below are registered only once.
        adapter?.let {
            it.items = list
            it.notifyDataSetChanged()
            restartAutoScroll()
            buildIndicators(list.size)
            return
        }.also {
            // Reached only when adapter was null, because the let branch returns otherwise.
            if (adapter == null) {
                adapter = ActivityEntryAdapter().also { a ->
                    a.items = list
                    a.bannerListener = listener
                }
            }
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateIndicatorSelection(position)
                    }
                },
            )
            // 按下时暂停自动轮播，抬起后重新计时
            viewPager.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> handler.removeCallbacks(autoScrollTask)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartAutoScroll()
                }
                // Returning false leaves the event to ViewPager2, so swiping still works.
                false
            }
            viewPager.adapter = adapter
            restartAutoScroll()
            buildIndicators(list.size)
        }
    }

    private fun buildIndicators(count: Int) {
        if (count >= 2) {
            dotContainer.visibility = VISIBLE
            dotContainer.removeAllViews()
            // 3dp rounded to pixels. At density 3 this is 9 + 0.5, truncated to 9 px, with a 4 px
            // margin on each side.
            val size = (3 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
            val params = LinearLayout.LayoutParams(size, size).apply {
                setMargins(size / 2, 0, size / 2, 0)
            }
            for (i in 0 until count) {
                // Inflated with a null parent, so each dot takes its size from params when it is
                // added.
                val dot = LayoutInflater.from(MutableContextWrapper(context))
                    .inflate(R.layout.activity_banner_indicator, null)
                dotContainer.addView(dot, params)
            }
        } else {
            // INVISIBLE rather than GONE keeps the container's space when there is a single entry.
            dotContainer.visibility = INVISIBLE
        }
        if (count >= 2) {
            // Marks the dot for the current page, so the rebuilt dots match what is on screen.
            updateIndicatorSelection(viewPager.currentItem)
        }
    }

    /**
     * Always clears the pending task first, so at most one is queued. With fewer than two entries
     * nothing is rescheduled.
     */
    internal fun restartAutoScroll() {
        val count = entries?.size ?: 0
        handler.removeCallbacks(autoScrollTask)
        if (count >= 2) {
            handler.postDelayed(autoScrollTask, autoScrollDelay)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes paging when the view returns to a window.
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask)
        super.onDetachedFromWindow()
    }

    private fun updateIndicatorSelection(position: Int) {
        val count = entries?.size ?: 0
        if (count < 2) return
        // For example, position 5 with 2 entries selects dot 1.
        val realPosition = position % count
        for (i in 0 until dotContainer.childCount) {
            dotContainer.getChildAt(i).isSelected = (i == realPosition)
        }
    }

    /**
     * 入口点击监听，由 [LiveRoomControlFragment.BannerEntryListener] 实现。
     */
    interface EntryClickListener

    /** 轮播条目的点击与关闭回调。 */
    interface EntryCallback {
        fun onEntryClick(entity: ActivityEntryEntity)

        fun onEntryDismissed(entity: ActivityEntryEntity)
    }

    /** [EntryCallback] 实现。 */
    private val listener = object : EntryCallback {
        override fun onEntryClick(entity: ActivityEntryEntity) {
            val type = entity.type
            // Every type except 2, including null, is treated as red bag rain. The request uses
            // the owner's redBagRainBean, not the clicked entity's.
            if (type == null || type != 2) {
                entryClickListener?.let {
                    // Both branches require entryClickListener to be a BannerEntryListener; any
                    // other implementation makes this cast throw.
                    val bannerListener = it as LiveRoomControlFragment.BannerEntryListener
                    val bean = bannerListener.owner.redBagRainBean
                    if (bean != null) {
                        RedBagRainApi.fetchRedBagRain(bean.id, RedBagRainCallback(bannerListener))
                    }
                }
                return
            }
            entryClickListener?.let { it ->
                val listener = it as LiveRoomControlFragment.BannerEntryListener
                val dialog = listener.owner.rouletteDialog
                // Skips the request while the roulette dialog is already showing, so repeated taps
                // do not stack requests.
                if (dialog == null || !dialog.isShowing()) {
                    // Loading is shown before posting, and RouletteListCallback receives the owner
                    // to handle the response.
                    listener.owner.showLoading()
                    BaseRequest.post(
                        "",
                        UrlBuilder.buildUrl(StringBuilder(), "/roulette-client/roulette/getRouletteAllList"),
                        BaseRequest.buildParams(),
                        RouletteListCallback(listener.owner),
                    )
                }
            }
        }

        override fun onEntryDismissed(entity: ActivityEntryEntity) {
            // The entry is removed by equality, and the same list is then handed back to the
            // adapter.
            entries?.remove(entity)
            val count = entries?.size ?: 0
            if (count > 0) {
                adapter?.let { adp ->
                    adp.items = entries!!
                    adp.notifyDataSetChanged()
                }
                restartAutoScroll()
                buildIndicators(count)
            } else {
                // When the last entry is gone the view hides, and the adapter and indicators are
                // left as they were.
                visibility = GONE
            }
        }
    }

}
