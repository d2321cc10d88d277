/*
 * Binds a vertical list of GameModel entries. Each GameDetailList becomes a titled group with its
 * own nested grid of GameNodeAdapter nodes, and each GameCenterDetail becomes a single image tile.
 * For groups, bindGameList copies the games into the holder's nodes, and buildNodes splits them at
 * a limit derived from collapseCount and the group's number, putting the overflow under a trailing
 * GameGroupNode when spanCount is not 1. The holder and its nodes go to the click and collect
 * listeners, which later edit nodes and call buildNodes again. spanCount and thirdConfig must be
 * set before the first bind.
 */
package live.kotlin.code.ui.homegame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import util.ListUtils
import live.kotlin.code.entity.GameModel

/**
 * 游戏中心 Adapter
 * 支持两种布局类型：游戏详情列表（带标题和游戏列表）、游戏中心详情（单个游戏项）
 */
class GameCenterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Config
    var collapseCount = 6  // 默认展开： 6 个, 6 以上就收起

    // Data
    val items = ArrayList<GameModel>()
    /**
     * Column count for every nested grid; it also decides expandability, since 1 gives a flat list
     * with no group node. It must be at least 1 before a group binds, as GridLayoutManager rejects
     * smaller span counts.
     */
    var spanCount: Int = 0

    // Callbacks
    var onGameClick: ((GameModel.GameCenterDetail, List<GameModel.GameCenterDetail>) -> Unit)? = null

    var onPageSelected: ((Int) -> Unit)? = null

    // Third config
    lateinit var thirdConfig: String

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so GameModel is sealed with exactly these two subtypes, and
     * each maps to one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GameModel.GameDetailList -> TYPE_GAME_LIST
            is GameModel.GameCenterDetail -> TYPE_GAME_SINGLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a GameListViewHolder for both view
        // types.
        val viewHolder = holder as GameListViewHolder
        try {
            when (val item = items[position]) {
                is GameModel.GameCenterDetail -> viewHolder.bindGameSingle(item)
                is GameModel.GameDetailList -> viewHolder.bindGameList(item)
            }
        } catch (e: Exception) {
            // 捕获异常，避免崩溃
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutResId = when (viewType) {
            TYPE_GAME_LIST -> R.layout.item_game_list
            TYPE_GAME_SINGLE -> R.layout.item_game_single
            else -> throw IllegalArgumentException("Invalid type")
        }
        val view = inflater.inflate(layoutResId, parent, false)
        return GameListViewHolder(view)
    }

    inner class GameListViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Games of the bound group in display order. Listeners remove entries here by inner
         * adapter position, so index i must match row i of the nested adapter.
         */
        val nodes = ArrayList<BaseNode>()

        fun bindGameList(gameList: GameModel.GameDetailList) {
            val spaceView = rootView.findViewById<View>(R.id.item_game_list_space)
            if (layoutPosition == 0) spaceView.visibility = View.GONE

            // spanCount 不为 1 时使用可折叠的树形结构
            val parentSpanCount = this@GameCenterAdapter.spanCount
            val isExpandable = parentSpanCount != 1

            val title = rootView.findViewById<TextView>(R.id.item_game_list_detail_text)
            title.text = gameList.name

            val recycler = rootView.findViewById<RecyclerView>(R.id.item_game_list)
            val textView = rootView.findViewById<TextView>(R.id.tvEmpty)

            nodes.clear() // 清除旧数据，防止混淆

            // 配置内层列表的布局管理器
            recycler.layoutManager = GridLayoutManager(rootView.context, spanCount)

            // 创建 Adapter
            val nodeAdapter = GameNodeAdapter()
            recycler.adapter = nodeAdapter

            nodeAdapter.addChildClickViewIds(R.id.game_collect)
            nodeAdapter.setOnItemClickListener(GameNodeClickListener(this, isExpandable,this@GameCenterAdapter,gameList))
            nodeAdapter.addChildClickViewIds(R.id.game_collect)
            // recycler is passed twice: once as the source of the context and once as the list to
            // hide when the group runs out of games.
            nodeAdapter.setOnItemChildClickListener(CollectClickListener(recycler, gameList,this@GameCenterAdapter,this,isExpandable,textView,recycler))

            // 填充数据
            gameList.list?.let {
                nodes.addAll(it)
            }

            if (nodes.isNotEmpty()) {
                // 调用 buildNodes 处理数据
                val processedData = buildNodes(nodes, isExpandable, nodeAdapter.expandAll)

                nodeAdapter.setList(processedData)

                // 默认折叠：游戏数量达到上限时，多余的折叠起来
                if (!nodeAdapter.expandAll) {

                    // count is the limit itself, set only when the group has at least that many
                    // games. For example, with a limit of 6, a group of 8 games collapses to 6,
                    // while a group of 4 triggers no collapse.
                    val count = (gameList.list?.size ?: 0).takeIf { it >= ListUtils.calcCount(collapseCount, gameList.number) }?.let {
                        ListUtils.calcCount(collapseCount, gameList.number)
                    }

                    if (count != null) {
                        nodeAdapter.collapse(count)
                    }

                }

            }

            // Only the collect configuration sets a small empty view for groups with no games.
            if (thirdConfig == "collect") {
                nodeAdapter.setEmptyView(R.layout.view_empty_small)
            }
        }

        fun bindGameSingle(item: GameModel.GameCenterDetail) {
            rootView.findViewById<TextView>(R.id.item_game_single_bottom).text = item.name
            val imageView = rootView.findViewById<ImageView>(R.id.item_game_detail_img)
            ImageLoader.load(imageView.context, item.detail, imageView)
            // A single tile has no group, so it passes an empty list as the game context.
            itemView.setOnClickListener { onGameClick?.invoke(item, listOf()) }
        }

        /**
         * Returns the inner adapter's data: the first limit games, followed either by the rest
         * directly (flat) or by a GameGroupNode holding them (expandable). With expandAll every
         * game is shown, and an expandable group gets an empty GameGroupNode at the end. Example:
         * limit 6 with 9 games, collapsed. Expandable gives 6 games then a group node with 3
         * children; not expandable gives all 9 in order.
         */
        fun buildNodes(
            originalList: ArrayList<BaseNode>,
            isExpandable: Boolean,
            expandAll: Boolean
        ): ArrayList<BaseNode> {
            // internal list to add data below the limit
            val showList = ArrayList<BaseNode>()

            // inner list to add data from the limit on
            val collapseList = ArrayList<BaseNode>()

            // result list handed to the adapter
            val resultList = ArrayList<BaseNode>()


            // The group is found by matching its first game's gameId with the first node's, not by
            // holder position, so two groups starting with the same game resolve to the first one.
            val currentGroup = this@GameCenterAdapter.items.firstOrNull { item ->
                item is GameModel.GameDetailList && item.list?.firstOrNull()?.gameId == (originalList.firstOrNull() as? GameModel.GameCenterDetail)?.gameId
            } as? GameModel.GameDetailList

            // With no matching group the limit falls back to collapseCount.
            val limit = currentGroup?.let { ListUtils.calcCount(collapseCount, it.number) } ?: collapseCount

            // 展开状态：直接全部展示
            if (expandAll) {
                originalList.forEach {
                    showList.add(it)
                }

                resultList.addAll(showList)
                if (isExpandable) {
                    // In expanded mode a trailing group row carrying limit is still added, just
                    // with no children.
                    resultList.add(GameGroupNode(limit,ArrayList()))
                }
            } else {

                // 默认折叠：显示 limit 个，剩下的放到折叠中
                originalList.forEachIndexed { index, node ->
                    if (index < limit) {
                        showList.add(node)
                    } else {
                        collapseList.add(node)
                    }
                }

                resultList.addAll(showList)
                if (isExpandable) {
                    // Nodes past the limit become children of the trailing group node; with
                    // isExpandable false they follow the shown nodes directly.
                    resultList.add(GameGroupNode(limit,collapseList))
                } else {
                    resultList.addAll(collapseList)
                }
            }


            return resultList
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_GAME_LIST = 1
        const val TYPE_GAME_SINGLE = 0
    }
}
