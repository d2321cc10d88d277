/*
 * Shows a bottom-anchored betting dialog for one LiveGame, with three main tabs that each get two
 * sub-tabs, over six child pages that are all added hidden at the start and then swapped by
 * showLotteryFragment. onCreateView wires the views and starts the odds request, the history
 * request and a countdown. It hands clicks to ThaiRoomChipsBetListener and
 * ThaiRoomRechargeResultListener, which read and fill the shared fields game, fragments and
 * betList. onMinuteTabSelected unchecks or removes matching picks in those pages, and
 * onThreeMinuteResult restarts the countdown and reloads the history.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.live.fox.R
import com.live.fox.common.CommonLotteryDialog
import com.live.fox.common.JsonCallback
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.common.OneMinuteGameDialog
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.response.CpGameResultInfoVO
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.ui.svga.BetSelectionManager
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.ToastUtils
import app.support.ApiConfig
import formatter.OddsFormatter
import live.kotlin.code.entity.SelectModel
import app.net2.BaseRequest

class ThaiLiveRoomDialog : CommonLotteryDialog<OneMinuteGameDialog>() {

    /**
     * Read from the arguments in onCreate; the listeners use its name, chinese title, chips and
     * live room id, and history loading sends nothing while it is null.
     */
    var game: LiveGame? = null
    /**
     * Kept from onCreateDialog so onResume can restyle its window; a DialogFragment creates its
     * dialog before onResume runs.
     */
    private lateinit var dialog: Dialog
    /**
     * At most one countdown runs: every place here that starts a ThaiCountDownTimer cancels the
     * previous one first, and onDestroy cancels and clears it.
     */
    var countDownTimer2: CountDownTimer? = null
    var currentFragment: Fragment? = null
    var selectedIndex: Int = DEFAULT_INDEX
    val items: MutableList<Any> = mutableListOf()

    val betList: MutableList<GetLotteryPowerBean> = mutableListOf()

    /**
     * Six pages in a fixed order, three ThaiLotteryPowerFragment pages and then three
     * ThaiLotteryRoomFragment pages; the bet click and onMinuteTabSelected walk this list and
     * branch on each page's class.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Odds texts put into the two sub-tab titles of main tab 2; they start empty and are read only
     * when those sub-tabs are built.
     */
    var consistentOrderFirst: String = ""
    var consistentOrderSecond: String = ""

    lateinit var chipsView: TextView
    lateinit var lotteryResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.game = if (Build.VERSION.SDK_INT > 33) {
            arguments?.getParcelable("ThaiLiveRoomDialog", LiveGame::class.java)
        } else {
            arguments?.getParcelable("ThaiLiveRoomDialog")
        }
        // With no game there is nothing to bet on, so the dialog dismisses itself; later code
        // reads game only through ?. or let.
        if (game == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onResume() {
        super.onResume()

        val window = dialog.window ?: return

        val layoutParams = window.attributes
        // Full width, content height, pinned to the bottom with a faint dim and a transparent
        // background, so the dialog sits like a sheet at the bottom of the screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.apply {
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.05f)
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
            attributes = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_thai_room, container, false)
        countdownView = view.findViewById(R.id.lottery_countdown)
        hintView = view.findViewById(R.id.lottery_betting)
        goldCoinView = view.findViewById(R.id.lottery_gold_coin_balance)
        chipsView = view.findViewById(R.id.lottery_chips)
        lotteryResult = view.findViewById(R.id.lottery_result)
        statusView = view.findViewById(R.id.lottery_countdown_title)

        val tabLayout: TabLayout = view.findViewById(R.id.lottery_tab)
        val subTabLayout: TabLayout = view.findViewById(R.id.lottery_tab_sub)
        // The order of the main tabs gives the indexes 0, 1 and 2 that setupSubTabs switches on.
        tabLayout.addTab(tabLayout.newTab().apply { text = getString(com.live.bw.R.string.extra_after_one) })
        tabLayout.addTab(tabLayout.newTab().apply { text = getString(com.live.bw.R.string.thai_extra_after_two) })
        tabLayout.addTab(tabLayout.newTab().apply { text = getString(com.live.bw.R.string.thai_extra_after_three) })
        // Tab 0 is selected before the listeners are added, so no selection callback fires for it;
        // setupSubTabs(…, 0) fills the sub-tabs directly instead, once the pages are added (below),
        // and its first sub-tab shows the first page.
        tabLayout.getTabAt(0)?.select()
        tabLayout.addOnTabSelectedListener(MainTabSelectListener(this@ThaiLiveRoomDialog, subTabLayout))
        subTabLayout.addOnTabSelectedListener(SubTabSelectListener(this@ThaiLiveRoomDialog))

        game?.let { liveGame ->
            liveGame.icon?.let { icon: String ->
                val logoView: ImageView = view.findViewById(R.id.lottery_logo)
                ImageLoader.load(requireContext(), icon, logoView)
            }
            view.findViewById<TextView>(R.id.lottery_name).text = liveGame.chinese
            liveGame.playMethod?.let {
                view.findViewById<ImageView>(R.id.lottery_question)
                    .setOnClickListener { showQuestionDialog(liveGame) }
            }
        }
        // Both listener classes take an action code: 0 picks recharge or the chip picker, and any
        // other value picks the result dialog or the bet flow.
        view.findViewById<TextView>(R.id.lottery_recharge)
            .setOnClickListener(ThaiRoomRechargeResultListener(this@ThaiLiveRoomDialog, 0))
        view.findViewById<ImageView>(R.id.lottery_chips_bg)
            .setOnClickListener(ThaiRoomChipsBetListener(this@ThaiLiveRoomDialog, 0))
        view.findViewById<TextView>(R.id.lottery_result_title)
            .setOnClickListener(ThaiRoomRechargeResultListener(this@ThaiLiveRoomDialog, 1))
        hintView.setOnClickListener(ThaiRoomChipsBetListener(this@ThaiLiveRoomDialog, 1))
        chipsView.text =
            LiveGame.chipsVOS()[BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount].value
        // The power pages feed bets through their powerList; the room pages feed bets through
        // their adapter items.
        fragments.add(ThaiLotteryPowerFragment(4, -1))
        fragments.add(ThaiLotteryPowerFragment(5, -1))
        fragments.add(ThaiLotteryPowerFragment(5, 0))
        fragments.add(ThaiLotteryRoomFragment(1))
        fragments.add(ThaiLotteryRoomFragment(2))
        fragments.add(ThaiLotteryRoomFragment(3))
        // 添加 Fragment
        for (fragment in fragments) {
            // Every page is added now but hidden, so a later tab switch only toggles visibility
            // through showLotteryFragment(…, true), and hidden pages keep their selections.
            showLotteryFragment(fragment, false)
        }
        this.setupSubTabs(subTabLayout, 0)
        // 初始化赔率数据
        val lotteryPowerCallBack = LotteryPowerCallback(this@ThaiLiveRoomDialog)
        // The odds request uses the fixed name tgcp_live as both the body parameter and the
        // callback's URL tag, not the game's own name.
        val url: String = ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower"
        lotteryPowerCallBack.setUrlTag("tgcp_live")
        val params: HashMap<String, Any> = BaseRequest.buildParams()
        params["name"] = "tgcp_live"
        BaseRequest.post("", url, params, lotteryPowerCallBack)

        // 请求历史记录
        loadLotteryHistory()
        countDownTimer2?.cancel()
        countDownTimer2 = ThaiCountDownTimer(
            this@ThaiLiveRoomDialog,
            LiveRoomControlFragment.countdownSeconds * 1000L
        ).start()
        refreshGoldCoin()
        return view
    }

    override fun onDestroy() {
        // Stop the countdown so it no longer calls into this dialog; the shared selection manager
        // is cleared afterwards so its picks do not outlive the dialog.
        countDownTimer2?.cancel()
        countDownTimer2 = null
        super.onDestroy()
        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection()
    }

    /**
     * Rebuilds the sub-tab strip for one main tab: old tabs are removed, then two titled tabs are
     * added for 0, 1 or 2, and any other value leaves the strip empty.
     */
    fun setupSubTabs(tabLayoutSub: TabLayout, selectedTab: Int) {
        if (tabLayoutSub.childCount > 0) {
            tabLayoutSub.removeAllTabs()
        }
        // 添加子标签页
        when (selectedTab) {
            0 -> {
                tabLayoutSub.addTab(tabLayoutSub.newTab().apply {
                    text = getString(com.live.bw.R.string.big_small_single_double)
                })
                tabLayoutSub.addTab(tabLayoutSub.newTab().apply {
                    text = getString(com.live.bw.R.string.extra_after_one)
                })
            }

            1 -> {
                tabLayoutSub.addTab(tabLayoutSub.newTab().apply {
                    text = getString(com.live.bw.R.string.Sum_value_big_small_single_double)
                })
                tabLayoutSub.addTab(tabLayoutSub.newTab().apply {
                    text = getString(com.live.bw.R.string.thai_extra_after_two)
                })
            }

            2 -> {
                tabLayoutSub.addTab(tabLayoutSub.newTab().apply {
                    // %S uppercases the formatted odds; the value is read when the tab is built,
                    // so a later change to consistentOrderFirst does not update a title that is
                    // already shown.
                    text = String.format(
                        "%s: %s%S", getString(com.live.bw.R.string.consistent_order),
                        getString(com.live.bw.R.string.odds), OddsFormatter.format(consistentOrderFirst)
                    )
                })
                tabLayoutSub.addTab(tabLayoutSub.newTab().apply {
                    text = String.format(
                        "%s: %s%S", getString(com.live.bw.R.string.consistent_order_requirement),
                        getString(com.live.bw.R.string.odds), OddsFormatter.format(consistentOrderSecond)
                    )
                })
            }
        }
    }

    /**
     * With isReset false the page is added to lottery_container and hidden at once; with isReset
     * true an already-added page is shown, the previous currentFragment is hidden, and the page
     * becomes current. commit() is asynchronous, so the change lands on a later main-thread pass.
     */
    fun showLotteryFragment(fragment: Fragment, isReset: Boolean) {
        val transaction = this.childFragmentManager.beginTransaction()

        if (!isReset) {
            transaction.add(R.id.lottery_container, fragment, null)
        }
        transaction.setReorderingAllowed(true)
        if (isReset) {
            currentFragment?.let {
                transaction.hide(it)
            }
            transaction.show(fragment)
            currentFragment = fragment
        } else {
            transaction.hide(fragment)
        }
        transaction.commit()
    }

    /**
     * Requests the draw history for this game's name and shows only the newest draw's numbers.
     */
    fun loadLotteryHistory() {
        game?.let {
            val loadHistoryCallBack: JsonCallback<List<CpGameResultInfoVO>> = object : JsonCallback<List<CpGameResultInfoVO>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<CpGameResultInfoVO>?) {
                    val beans = data
                    // A non-zero code shows the server message; a null or empty list leaves the
                    // previous result text unchanged.
                    if (code != 0) {
                        ToastUtils.show(msg)
                    } else if (beans != null && !beans.isEmpty()) {
                        val code1: String = beans[0].code
                        val builder = SpannableStringBuilder()
                        // The separator gets spaces on both sides, so "12|34|56" becomes "12  |
                        // 34  |  56"; a code with no | shows unchanged.
                        val parts: List<String> = code1.split("|")
                        for (i in parts.indices) {
                            builder.append(parts[i])
                            if (i < parts.size - 1) {
                                builder.append("  |  ")
                            }
                        }
                        lotteryResult.setText(builder)
                    }
                }
            }
            val url: String = UrlBuilder.build(StringBuilder(), "/lottery-client/lottery/getHistorLottery")
            val params: HashMap<String, Any> = BaseRequest.buildParams()
            params["name"] = it.name
            BaseRequest.post("", url, params, loadHistoryCallBack)
        }
    }

    /**
     * Power pages match by numeric id, so the id must parse as an Int or toInt() throws; each
     * matching row is unchecked and refreshed, but only the last match is removed from powerList.
     * Room pages drop the last adapter row whose text equals chineseTitle.
     * ThaiRoomChipsBetListener fills id and chineseTitle from each bean's id and num.
     */
    override fun onMinuteTabSelected(minuteTabItem: MinuteTabItem) {
        for (fragment in fragments) {
            if (fragment is ThaiLotteryPowerFragment) {
                var itemToRemove: GetLotteryPowerBean? = null
                for (item in fragment.powerList) {
                    if (item.id == minuteTabItem.id.toInt()) {
                        fragment.adapter.items[item.index].setCheck(false)
                        fragment.adapter.notifyItemChanged(item.index)
                        itemToRemove = item
                    }
                }
                itemToRemove?.let { item ->
                    fragment.powerList.remove(item)
                }
            }
            if (fragment is ThaiLotteryRoomFragment) {
                var find: SelectModel? = null
                var position = -1
                for ((index, item) in fragment.adapter.items.withIndex()) {
                    if (item.text == minuteTabItem.chineseTitle) {
                        find = item
                        position = index
                    }
                }
                fragment.adapter.items.remove(find)
                if (position != -1) {
                    fragment.adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * openTime is in seconds, so 180 gives a 180000 ms countdown; the history is fetched again so
     * the latest draw is shown.
     */
    override fun onThreeMinuteResult(openTime: Long) {
        countDownTimer2?.cancel()
        countDownTimer2 = ThaiCountDownTimer(this@ThaiLiveRoomDialog, openTime * 1000L).start()
        loadLotteryHistory()
    }

    /** Shows how the game is played (its playMethod text). */
    private fun showQuestionDialog(game: LiveGame) {
        com.live.fox.ui.dialog.HelpDialog.newInstance(game.playMethod, game.chinese)
            .show(requireActivity().supportFragmentManager, "HelpDialog")
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
