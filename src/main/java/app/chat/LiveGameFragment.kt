/*
 * Shows one game page. initView reads the game entry and room id from the fragment arguments and
 * binds a fragment-scoped LiveGameViewModel. initData then loads through that view model, so it
 * depends on initView having run first.
 */
package app.chat

import com.live.fox.R
import com.live.fox.databinding.LayoutRecyclerViewNewBinding
import live.kotlin.code.base.BaseFragment
import live.kotlin.code.entity.LiveRoomGameData
import live.kotlin.code.viewmodel.LiveGameViewModel

class LiveGameFragment : BaseFragment<LayoutRecyclerViewNewBinding>(R.layout.layout_recycler_view_new) {

    lateinit var mViewModel: LiveGameViewModel
    lateinit var liveGame: LiveRoomGameData

    override fun initData() {
        // 根据分类ID处理数据加载
        if(liveGame.categoryId != "20000") {
            mViewModel.initData(liveGame, liveGame.list)
        } else{
            mViewModel.requestLotteryData(liveGame, )
        }
    }

    override fun initView() {
        // Throws when the "gameData" argument is missing, because null cannot be cast to the
        // non-null type.
        liveGame = arguments?.getSerializable("gameData") as LiveRoomGameData
        // A missing arguments bundle gives null here, which becomes 0 when stored in roomID below.
        val roomId: Long? = arguments?.getLong("roomId", 0L)
        mViewModel = ofScopeFragment(LiveGameViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.roomID = roomId ?:0L
        mViewModel.liveGame = liveGame
    }
}
