package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Horizontal gallery: items of equal width sit side by side around the horizontal centre, the
 * list settles with one item centred, and [transformer] restyles each item by its distance from
 * the centre. With [isCircle] the items repeat endlessly in both directions.
 */
class GalleryLayoutManager : RecyclerView.LayoutManager() {

    var transformer: GalleryTransformer? = null

    var isCircle = false
        set(value) {
            field = value
            requestLayout()
        }

    private var recyclerView: RecyclerView? = null
    private var startPosition = 0
    private var itemWidth = 0
    private var itemHeight = 0
    /** Scroll distance in pixels; the centred slot is offset / itemWidth. */
    private var offset = 0f
    private var offsetInitialized = false

    /** Uses this manager on [recyclerView], with [position] as the first centred item. */
    fun attach(recyclerView: RecyclerView, position: Int) {
        this.recyclerView = recyclerView
        startPosition = position
        // Makes the next layout recompute offset from position.
        offsetInitialized = false
        recyclerView.layoutManager = this
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Keeps the reference that smoothScrollBy needs even when the manager was set without
        // attach.
        recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Measured once from item 0 and kept; every item is laid out at this size.
        if (itemWidth == 0) {
            val first = recycler.getViewForPosition(0)
            addView(first)
            measureChildWithMargins(first, 0, 0)
            itemWidth = getDecoratedMeasuredWidth(first)
            itemHeight = getDecoratedMeasuredHeight(first)
            removeAndRecycleView(first, recycler)
        }
        if (!offsetInitialized && itemWidth > 0) {
            // Applied once per attach and clamped; e.g. start 5 with 3 items gives offset 2 *
            // itemWidth.
            offset = startPosition.coerceIn(0, itemCount - 1) * itemWidth.toFloat()
            offsetInitialized = true
        }
        // Keeps the offset in range when looping is off, e.g. after the item count shrinks.
        if (!isCircle) offset = offset.coerceIn(0f, (itemCount - 1) * itemWidth.toFloat())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (itemCount == 0 || itemWidth == 0) return 0
        var consumed = dx
        if (!isCircle) {
            // Without looping the first and last items stop at the centre.
            val max = (itemCount - 1) * itemWidth.toFloat()
            // Returns only the part of dx that fits, so RecyclerView sees the edge; e.g. width
            // 100, 5 items, max 400, offset 380, dx 50 consumes 20.
            consumed = (offset + dx).coerceIn(0f, max).minus(offset).roundToInt()
        }
        offset += consumed
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        startPosition = position
        // startPosition is set as well because before the first layout the offset is recomputed
        // from it.
        offset = position * itemWidth.toFloat()
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        // When the list comes to rest, the nearest item slides to the centre.
        if (state == RecyclerView.SCROLL_STATE_IDLE && itemWidth > 0) {
            // E.g. width 100, offset 240: slot 2, target 200, dx -40.
            val target = (offset / itemWidth).roundToInt() * itemWidth.toFloat()
            val dx = (target - offset).roundToInt()
            if (dx != 0) recyclerView?.smoothScrollBy(dx, 0)
        }
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        // Views are scrapped and rebuilt on every pass; unused scrap is recycled at the end.
        detachAndScrapAttachedViews(recycler)
        if (itemWidth == 0) return
        val centerX = width / 2f
        val top = (height - itemHeight) / 2
        // Slots from the one touching the left edge to the one touching the right edge.
        val firstSlot = floor((offset - centerX - itemWidth / 2f) / itemWidth).toInt() + 1
        val lastSlot = floor((offset + centerX + itemWidth / 2f) / itemWidth).toInt()
        for (slot in firstSlot..lastSlot) {
            // floorMod maps negative slots into range: slot -1 with 5 items is position 4.
            val position = if (isCircle) Math.floorMod(slot, itemCount) else slot
            if (position < 0 || position >= itemCount) continue
            val left = (centerX - itemWidth / 2f + slot * itemWidth - offset).roundToInt()
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight)
            // Distance is in item widths: 0 is centred, -1 one item to the left.
            transformer?.transformItem(this, view, (left + itemWidth / 2f - centerX) / itemWidth)
        }
        // Copied because recycleView removes entries from scrapList while it is being iterated.
        for (scrap in ArrayList(recycler.scrapList)) recycler.recycleView(scrap.itemView)
    }
}
