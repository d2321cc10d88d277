/*
 * Reports, after every layout pass, the height that the attached children need when stacked in
 * rows of spanCount, by passing it to listen.
 */
package live.kotlin.code.help

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CalculateHeightLayoutManager protected constructor() : GridLayoutManager(null, 1) {

    // 接收计算出的高度
    lateinit var listen: (Int) -> Unit

    /**
     * listen must be assigned before the first layout completes, or reading the lateinit property
     * throws. Only attached children are counted.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // 计算分组数量
        val groupCount: Int = childCount / spanCount

        // 计算剩余的子项
        val lastGroupItemCount: Int = childCount % spanCount

        // 计算每组子项高度总和
        val singleLineHeight: Int = getChildAt(0)?.getMeasuredHeight() ?: 0
        // Every row is taken to be as tall as the first child. Example: 7 children with spanCount
        // 3 give 2 full rows and 1 leftover item, so height is 3 times that child's height.
        var height: Int = singleLineHeight * groupCount

        // 如果有剩余的子项，则加上一倍行高
        if (lastGroupItemCount > 0) {
            height += singleLineHeight
        }

        // 回调计算出的高度
        listen(height)
    }
}
