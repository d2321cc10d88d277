/*
 * Places RecyclerView items on horizontal pages of rows by columns and scrolls only horizontally,
 * coming to rest on a page boundary. One value, offsetX, holds the scroll position.
 * onLayoutChildren clamps it, scrollHorizontallyBy moves it within 0..maxOffset, and
 * onScrollStateChanged smooth-scrolls to the nearest page once scrolling is idle. fill rebuilds
 * all children from offsetX on every call and lays out only the cells that overlap the view.
 */
package live.kotlin.code.widget.pagegride

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Lays items out in pages of [rows] x [columns] cells, pages side by side, scrolled horizontally
 * and settling on whole pages. Item i sits on page i / (rows * columns), filled row by row.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {

    private var recyclerView: RecyclerView? = null
    private var offsetX = 0

    private val pageSize get() = rows * columns
    /**
     * This is ceiling division. With 2 x 4 pages (8 cells) and 17 items, (17 + 7) / 8 = 3 pages.
     */
    private val pageCount get() = (itemCount + pageSize - 1) / pageSize
    private val pageWidth get() = width - paddingLeft - paddingRight
    /**
     * This is the offset that shows the last page. With no items pageCount is 0, and coerceAtLeast
     * keeps the result at 0 instead of minus one page width.
     */
    private val maxOffset get() = ((pageCount - 1) * pageWidth).coerceAtLeast(0)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // Without a fixed height the grid is as tall as rows of the first item.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val width = View.MeasureSpec.getSize(widthSpec)
        // Each cell gets an equal share of the inner width, and the first item is measured at that
        // width.
        val cellWidth = (width - paddingLeft - paddingRight) / columns
        val first = recycler.getViewForPosition(0)
        first.measure(
            View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The height is the first item's height times rows. For example, a 120 px item with 2 rows
        // gives 240 px plus the vertical padding.
        val height = first.measuredHeight * rows + paddingTop + paddingBottom
        // The measuring view goes back to the pool, and fill fetches views again during layout.
        recycler.recycleView(first)
        setMeasuredDimension(width, height)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            return
        }
        // The item count may have shrunk since the last scroll, so the offset is pulled back to
        // the last page that still exists.
        offsetX = offsetX.coerceIn(0, maxOffset)
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val newOffset = (offsetX + dx).coerceIn(0, maxOffset)
        // When the clamp cuts the move short at the first or last page, the return value is
        // smaller than dx, which tells RecyclerView the edge was reached.
        val consumed = newOffset - offsetX
        offsetX = newOffset
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // Jumps to the start of the item's page. For example, position 9 with 8 cells per page
        // gives page 1, an offset of one page width. The layout this requests clamps the offset
        // again.
        offsetX = (position / pageSize) * pageWidth
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageWidth > 0) {
            // Rounds to the nearest page. For example, an offset of 700 with a 400 px page gives
            // 1.75, which rounds to 2, so the target is 800 and the list slides 100 px on.
            val target = (offsetX.toFloat() / pageWidth).roundToInt() * pageWidth
            if (target != offsetX) recyclerView?.smoothScrollBy(target - offsetX, 0)
        }
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        // Integer division, so any leftover pixels stay empty at the right and bottom of each
        // page.
        val cellWidth = pageWidth / columns
        val cellHeight = (height - paddingTop - paddingBottom) / rows
        for (i in 0 until itemCount) {
            val page = i / pageSize
            val cell = i % pageSize
            val left = paddingLeft + page * pageWidth + (cell % columns) * cellWidth - offsetX
            // Only cells that overlap the visible area are laid out.
            if (left + cellWidth <= 0 || left >= width) continue
            val top = paddingTop + (cell / columns) * cellHeight
            val view = recycler.getViewForPosition(i)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight)
        }
        // Views scrapped at the start and not reused are recycled. The list is copied first
        // because recycleView removes scrapped views from scrapList.
        for (scrap in ArrayList(recycler.scrapList)) recycler.recycleView(scrap.itemView)
    }
}
