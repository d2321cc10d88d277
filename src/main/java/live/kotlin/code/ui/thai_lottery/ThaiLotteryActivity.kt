/*
 * Runs a Thai lottery betting screen for the game passed in the launch Intent, keeping eight pages
 * in one container and switching them from a TabLayout or a side menu. On start it sends three
 * independent requests: one for the last draw result and game list, one for the current issue and
 * countdown, and one for the odds. Odds in four method groups are stored and used to load hot
 * numbers into pages 4..7, but only once an issue number is known, so whichever of getOdds or
 * loadExpect answers last triggers those requests. Pending bets live in betList and are shown by
 * betAdapter, with a placeholder entry whenever no bet is pending. Removing a bet that came from a
 * hot number also clears that number's selection on the limit pages, and IM messages of type 12
 * update the shown coin balance.
 */
package live.kotlin.code.ui.thai_lottery

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.IMMessageListener
import com.live.fox.manager.UserManager
import com.live.fox.utils.FileUtils
import com.live.fox.utils.StatusBarUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.GetRequest
import app.support.ApiConfig
import net.NetUtils
import live.kotlin.code.entity.GameModel
import live.kotlin.code.entity.GetExpect
import live.kotlin.code.entity.HotNumberModel
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.entity.ThaiBetModel
import live.kotlin.code.entity.ThaiLotteryOdds
import live.kotlin.code.entity.ThaiLotteryResult
import org.json.JSONObject

class ThaiLotteryActivity : BaseActivity(), IMMessageListener {
    var defaultIndex = 0
    /**
     * Set from the Intent extra in onCreate; loadLastResult may later overwrite its detail and
     * name from the game list.
     */
    lateinit var lotteryType: GameModel.GameCenterDetail

    lateinit var goldCoinView: TextView
    lateinit var lotteryTab: TabLayout
    var currentGame: LiveGame? = null
    private lateinit var viewPageAdapter: ThaiPagerAdapter
    var countDownTimer: CountDownTimer? = null
    /**
     * Position of the selected tab, also used as the index into menuItems whose isSelect flag is
     * flipped on tab changes.
     */
    var selectedTab = 0
    var pendingCount = 0
    /** Selected row among the menu items after the first four (the other tabs). */
    var spareCounter = 0
    /**
     * Stays 0 until loadExpect receives an issue; loadHotNumbers sends no request while it is 0.
     */
    var currentExpect = 0
    lateinit var betStatusView: TextView

    /**
     * Newest bet first, because addBetNumber inserts at index 0; holds only emptyBet when nothing
     * is pending.
     */
    var betList = mutableListOf<ThaiBetModel>()
    val betAdapter = SwipeDeleteHelper()

    /**
     * The index of each page is its tab and menu position; indices 4..7 must stay
     * LimitOddsFragment because loadHotNumbers casts them.
     */
    val fragments = mutableListOf<Fragment>()
    var firstLoad = true

    val betPanel = ThaiBetConfirmFragment()

    val menuItems = mutableListOf<SelectModel>()
    val menuAdapter = LeftMenuAdapter()
    private lateinit var currentFragment: Fragment

    var emptyBet: ThaiBetModel.ThaiBetEmpty? = null
    val hotListA = mutableListOf<ThaiLotteryOdds?>()
    val hotListB = mutableListOf<ThaiLotteryOdds>()
    val hotListC = mutableListOf<ThaiLotteryOdds>()
    val hotListD = mutableListOf<ThaiLotteryOdds>()

    /**
     * Each of these four holds the last odds item of one method group from getOdds, kept so
     * refreshOdds can replay them.
     */
    var firstOdds: ThaiLotteryOdds? = null
    var secondOdds: ThaiLotteryOdds? = null
    var thirdOdds: ThaiLotteryOdds? = null
    var fourthOdds: ThaiLotteryOdds? = null

    object Launcher {
        fun start3(activity: FragmentActivity, lotteryModel: GameModel.GameCenterDetail) {
            val intent = Intent(activity, ThaiLotteryActivity::class.java)
            // The key must match the one read with getParcelableExtra in onCreate, or the !! there
            // throws.
            intent.putExtra("lottery type", lotteryModel)
            activity.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thai_lottery)
        StatusBarUtils.setStatusBar(this, 0)
        AppIMManager.ins().addMessageListener(this)
        findViewById<View>(R.id.thai_full_lottery_status).run {
            // Posted so it runs after layout; it adds the status bar height to the existing top
            // padding once.
            post { setPadding(paddingLeft, paddingTop + StatusBarUtils.getStatusBarHeight(), paddingRight, paddingBottom) }
        }
        // Throws if the activity was started without this extra, as Launcher.start3 always
        // supplies it.
        lotteryType = intent.getParcelableExtra("lottery type")!!

        with(fragments) {
            add(FirstPrizeFragment(lotteryType.gameId))
            add(AfterThreeFragment())
            add(AfterTwoFragment())
            add(AfterOneFragment())
            add(LimitOddsFragment())
            add(LimitOddsFragment())
            add(LimitOddsFragment())
            add(LimitOddsFragment())
        }

        goldCoinView = findViewById(R.id.thai_full_money)
        lotteryTab = findViewById(R.id.thai_full_lottery_tab)
        betStatusView = findViewById(R.id.thai_full_bet_status)

        findViewById<TextView>(R.id.thai_full_lottery_title).text = lotteryType.name

        findViewById<RecyclerView>(R.id.thai_bet_number_list).apply {
            layoutManager = LinearLayoutManager(this@ThaiLotteryActivity)
            adapter = betAdapter
        }
        // Deleting the placeholder itself also works: the list becomes empty and the placeholder
        // is added back.
        betAdapter.deleteListener = object : Callback<ThaiBetModel>() {
            override fun onCallback(data: ThaiBetModel) {
                if (data is ThaiBetModel.ThaiBetNumberData) {
                    // Only bets on special odds can come from a hot number, so only those need
                    // their selection cleared on the limit pages.
                    if (data.odds.isSpecial) {
                        clearHotNumberSelection(data)
                    }
                }
                betList.remove(data)
                if (betList.isEmpty() && emptyBet != null) betList.add(emptyBet!!)
                betAdapter.setItems(betList)
            }
        }
        val tabNames = resources.getStringArray(com.live.bw.R.array.thai_lottery_menu)
        tabNames.forEachIndexed { index, name ->
            val select = if (index == selectedTab) SelectModel(name, true) else SelectModel(name, false)
            menuItems.add(select)
        }

        lotteryTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Restores the plain menu name on the tab being left and records its position,
                // which onTabSelected then reads as the previous tab.
                selectedTab = tab.position
                tab.text = tabNames[selectedTab]
            }

            // Indexes menuItems and fragments by tab position, so every tab position must exist in
            // both lists.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val temp = selectedTab
                selectedTab = tab.position
                menuItems[selectedTab].isSelect = true
                menuItems[temp].isSelect = false
                menuAdapter.notifyDataSetChanged()
                switchFragment(fragments[tab.position], true)
                tab.text = menuItems[selectedTab].text
            }
        })

        findViewById<RecyclerView>(R.id.thai_lottery_type).apply {
            // The side menu lists only the first four names; subList is a view of menuItems, so
            // isSelect changes made on tab clicks show here after notifyDataSetChanged. Fewer than
            // four names would throw.
            menuAdapter.setItems(menuItems.subList(0, 4))
            layoutManager = LinearLayoutManager(this@ThaiLotteryActivity)
            adapter = menuAdapter
        }

        menuAdapter.itemClickListener = object : IndexClick {

            override fun onClick(pos: Int) {
                // Only the page changes here; the tab selection and selectedTab stay as they were.
                switchFragment(fragments[pos], true)
            }
        }

        // Every page is added once up front and kept hidden until selected
        fragments.forEachIndexed { index, _ ->
            switchFragment(fragments[index], false)
        }

        findViewById<ImageView>(R.id.thai_full_lottery_back).setOnClickListener(object : ToolbarClick() {
            override fun click(v: View) {
                // While the confirm panel is open, back closes it instead of leaving the screen.
                if (betPanel.isVisible) betPanel.dismissAllowingStateLoss()
                else finish()
            }
        })

        findViewById<ImageView>(R.id.thai_full_menu).setOnClickListener(object : ButtonClick() {
            override fun click(v: View) {
                val menu = findViewById<RecyclerView>(R.id.thai_lottery_type)
                // Toggles the side menu between shown and gone.
                menu.visibility = if (menu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        })

        // the menu: bet records, results, how to play
        findViewById<TextView>(R.id.thai_full_more).setOnClickListener(ThaiLotteryButtonClick(this, 2))

        findViewById<TextView>(R.id.thai_bet_clear).setOnClickListener(object : ButtonClick() {
            override fun click(v: View) {
                // Empties the pending list, puts the placeholder back and clears any hot-number
                // selections those bets held.
                refreshBetList()
            }
        })

        findViewById<ConstraintLayout>(R.id.thai_lottery_root).setOnClickListener(object : ToolbarClick() {
            override fun click(v: View) {
                // A tap on the background only closes the panel; it never finishes the activity.
                if (betPanel.isVisible) betPanel.dismissAllowingStateLoss()
            }
        })

        // The panel gets the period, the lottery and the bets to confirm.
        findViewById<TextView>(R.id.thai_bet_confirm).setOnClickListener(ThaiLotteryButtonClick(this, 1))

        // Initial balance from the cached user; onNewMessage keeps it current afterwards.
        val coin = UserManager.getUser().goldCoin
        goldCoinView.text = FileUtils.formatMoney(coin)

        viewPageAdapter = ThaiPagerAdapter(this)
        val tabs = resources.getStringArray(com.live.bw.R.array.thai_full_tab)

        viewPageAdapter.run {
            items.addAll(listOf<Fragment>())
            // Adding the first tab to an empty TabLayout selects it, which runs onTabSelected and
            // shows page 0, so currentFragment is set from here on.
            tabs.forEach { tab ->
                lotteryTab.addTab(lotteryTab.newTab().setText(tab))
            }
        }

        // These three requests run independently and may answer in any order.
        loadLastResult()

        loadExpect()

        getOdds()

        val firstBet = getString(com.live.bw.R.string.thai_no_bet_number)
        // The placeholder must exist before refreshBetList, which leaves betList untouched while
        // emptyBet is null.
        emptyBet = ThaiBetModel.ThaiBetEmpty(firstBet)
        refreshBetList()
        betPanel.removeListener = object : Callback<ThaiBetModel.ThaiBetNumberData>() {
            override fun onCallback(data: ThaiBetModel.ThaiBetNumberData) {
                fragments.forEach { frag ->
                    if (frag is LimitOddsFragment) {
                        val hotNumberPosition = data.hotNumberPosition
                        val selectedTimes = frag.adapter.selectedTimes

                        // A hot number is deselected only if its position still maps to this bet's
                        // identifier, so a newer selection at the same position is kept.
                        if (hotNumberPosition != -1 && selectedTimes[hotNumberPosition] == data.identifier) {
                            frag.adapter.selectedTimes.remove(hotNumberPosition)
                            frag.adapter.hotNumberAdapter?.let { hotNumberAdapter ->
                                hotNumberAdapter.selectList[hotNumberPosition].isSelect = false
                                hotNumberAdapter.notifyItemChanged(hotNumberPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown and the IM listener are released so they do not keep updating this
        // activity after it is destroyed.
        countDownTimer?.cancel()
        AppIMManager.ins().removeMessageReceivedListener(this)
    }

    fun loadExpect() {
        object : JsonCallback<GetExpect>() {
            override fun onSuccess(code: Int, msg: String?, data: GetExpect?) {
                // A toast is shown only when the code is non-zero and data is null; any other
                // response goes on to update the screen.
                if (code != 0 && data == null) {
                    showToastTip(false, msg)
                } else {
                    findViewById<TextView>(R.id.thai_full_issue_current).text = String.format(
                        "%s:%s",
                        getString(com.live.bw.R.string.draw_issue_number),
                        data?.expect
                    )
                    // A null expect leaves the previous currentExpect in place.
                    data?.expect?.let {
                        currentExpect = it
                    }

                    // Runs after currentExpect is set, so odds that arrived before the issue can
                    // now request their hot numbers.
                    refreshOdds()
                    val bottomStatus: String
                    val countStatus: Long
                    val color: Int
                    // showType 0 counts down to the start of the next betting period, and 1 counts
                    // down to the close of the current one. Any other value, including null data,
                    // leaves the countdown as it is.
                    when (data?.showType) {
                        0 -> {
                            bottomStatus = getString(com.live.bw.R.string.next_peroid_bet_time)
                            // Throws if the server sends showType 0 without startDownTime; the
                            // same holds for showType 1 and endDownTime.
                            countStatus = data!!.startDownTime!!.toLong()
                            color = R.color.colorText
                        }
                        1 -> {
                            bottomStatus = getString(com.live.bw.R.string.thai_lottery_bet)
                            countStatus = data!!.endDownTime!!.toLong()
                            color = R.color.yellow_ff8
                        }
                        else -> {
                            return
                        }
                    }
                    // The old timer is cancelled first so only one countdown drives the status
                    // view; the server gives seconds, so 90 becomes 90000 ms.
                    countDownTimer?.cancel()
                    countDownTimer =
                        ThaiLotteryCountdownTimer(bottomStatus, this@ThaiLotteryActivity, color, countStatus * 1000)
                            .start()
                }
            }
        }.run {
            val params = NetUtils.commonParams()
            params["lotteryType"] = lotteryType.gameId
            NetUtils.postJson(
                "getThaiLotteryLastResult",
                ApiConfig.thaiApiUrl() + "/thai-client/thai/getExpect",
                params,
                this
            )
        }
    }

    private fun loadLastResult() {
        object : JsonCallback<ThaiLotteryResult>() {
            override fun onSuccess(code: Int, msg: String?, data: ThaiLotteryResult?) {
                if (code == 0) {
                    val lotteryTime = findViewById<TextView>(R.id.thai_full_date)
                    val lotteryExpect = findViewById<TextView>(R.id.thai_full_issue)
                    val firstNumber = findViewById<TextView>(R.id.thai_full_first_prize_number)
                    val afterThreeNumber = findViewById<TextView>(R.id.thai_full_extras_three_number)
                    val afterTwoNumber = findViewById<TextView>(R.id.thai_full_extras_two_number)

                    // The fields are blanked first, so a response without data or code leaves them
                    // empty rather than showing an earlier draw.
                    lotteryTime.text = String.format("%s: %s", getString(com.live.bw.R.string.date), "")
                    lotteryExpect.text = String.format("%s: %s", getString(com.live.bw.R.string.draw_issue_number), "")
                    firstNumber.text = ""
                    afterThreeNumber.text = ""
                    afterTwoNumber.text = ""
                    if (data != null) {
                        data.expect?.let { expect ->

                            // An issue like "20200101" is shown as "2020-01-01"
                            val time = if (expect.length > 7) {
                                StringBuffer(expect).insert(4, "-").insert(7, "-").let {
                                    // Prefixes the date label and a colon, giving the label
                                    // followed by ":2020-01-01"; an expect of seven characters or
                                    // fewer is shown unchanged without the label.
                                    it.insert(0, "${getString(com.live.bw.R.string.date)}:")
                                    it
                                }
                            } else expect
                            lotteryTime.text = time
                            lotteryExpect.text = String.format("%s:%s", getString(com.live.bw.R.string.draw_issue_number), expect)
                        }


                        data.code?.let {
                            // Expects at least three parts separated by "|", such as
                            // "123456|789|12" giving first prize 123456, last three 789 and last
                            // two 12; fewer parts make get throw.
                            val numbers = it.split("|")
                            with(numbers) {
                                firstNumber.text = get(0)
                                afterThreeNumber.text = get(1)
                                afterTwoNumber.text = get(2)
                            }
                        }
                    }
                } else {
                    showToastTip(false, msg)
                }
            }
        }.run {
            setUrlTag("getThaiLotteryLastResult")
            val url = UrlBuilder.appendBaseUrl(StringBuilder(), "/thai-client/thai/getThaiLotteryLastResult")
            val params = NetUtils.commonParams()
            params["lotteryType"] = lotteryType.gameId
            NetUtils.postJson(
                "getThaiLotteryLastResult",
                url,
                params
                , this
            )
        }

        object : JsonCallback<List<LiveGame>>() {

            override fun onSuccess(code: Int, msg: String?, data: List<LiveGame>?) {
                data?.let {
                    // The list is scanned when the code is 0 or when the list is non-empty.
                    if (code == 0 || it.isNotEmpty()) {
                        for (item in it) {
                            // The first game whose name equals gameId supplies the play method and
                            // display name; the title set in onCreate is not refreshed here.
                            if (lotteryType.gameId == item.name) {
                                lotteryType.detail = item.playMethod
                                lotteryType.name = item.chinese
                                currentGame = item
                                break
                            }
                        }
                    }
                }
            }
        }.run {
            setUrlTag("cp/list")
            val url = ApiConfig.configApiUrl() + "/config-client/config/cp/listNew"
            val headers: HttpHeaders = NetUtils.commonHeaders()
            // A plain GET with the shared headers and no parameters, unlike the other requests,
            // which post JSON through NetUtils.
            val request: GetRequest<List<LiveGame>> = OkGo.get<List<LiveGame>>(url).tag("")
            request.headers(headers)
            request.execute(this)
        }
    }

    private fun getOdds() {
        object : JsonCallback<ThaiLottery2Odds>() {
            override fun onSuccess(code: Int, msg: String?, data: ThaiLottery2Odds?) {
                // The !! throws if a successful response has no lotteryPowerDomains.
                if (code == 0) data?.let { odds ->
                    odds.lotteryPowerDomains!!.forEach { item ->
                        when (item.method) {
                            "HS-QIAN",
                            "HS-HOU",
                            "HS-WZDW",
                            "HS-SXZQ",
                            "HS-SXZL" -> {
                                // Several methods share one group, so the last matching item in
                                // the list wins, both here and in the page's odds field set by
                                // loadHotNumbers.
                                firstOdds = item
                                loadHotNumbers(4, item)
                            }
                            "HS-QSZXHZ",
                            "HS-QSZXSJFCW" ->   {
                                secondOdds = item
                                loadHotNumbers(5, item)
                            }
                            "HS-QSZX" -> {
                                thirdOdds = item
                                loadHotNumbers(6, item)
                            }
                            "HS-QIANSANZL",
                            "HS-HOUSANZL",
                            "HS-DWSXQW",
                            "HS-SXYZ" -> {
                                fourthOdds = item
                                loadHotNumbers(7, item)
                            }
                        }
                    }
                    // The same odds fill the first four pages (first prize, last three, two, one).
                    ThaiLotteryOddsCallback(this@ThaiLotteryActivity).onSuccess(code, msg, odds.lotteryPowerDomains)
                } else {
                    showToastTip(false, msg)
                }
            }
        }.run {
            setUrlTag("getLotteryPower")
            val url = UrlBuilder.appendBaseUrl(StringBuilder(), "/thai-client/thai/getLotteryPower")
            val params = NetUtils.commonParams()
            params["lotteryType"] = lotteryType.gameId
            // Posted with an empty tag, unlike the other requests.
            NetUtils.postJson(
                "",
                url,
                params, this
            )
        }
    }

    // Pages 4..7 are the LimitOddsFragment pages, one per odds group
    fun refreshOdds() {
        // Pages that already sent their request only get their odds field reassigned, because
        // loadHotNumbers checks playType.
        firstOdds?.let {
            loadHotNumbers(4, it)
        }

        secondOdds?.let {
            loadHotNumbers(5, it)
        }

        thirdOdds?.let {
            loadHotNumbers(6, it)
        }

        fourthOdds?.let {
            loadHotNumbers(7, it)
        }
    }

    fun switchFragment(f: Fragment, hide: Boolean) {
        // A commit after the state is saved throws IllegalStateException, so the switch is dropped
        // instead.
        if (supportFragmentManager.isStateSaved) return
        with(supportFragmentManager.beginTransaction()) {
            // With hide false the page is added and hidden at once, which is how onCreate attaches
            // every page; with hide true the page must already be added.
            if (hide.not()) {
                add(
                    R.id.thai_full_lottery_content,
                    f
                )
            }
            setReorderingAllowed(true)
            if (hide) {
                // The check covers the first switch, before any page has been shown.
                if (this@ThaiLotteryActivity::currentFragment.isInitialized) hide(currentFragment)
                show(f)
                currentFragment = f
            } else {
                hide(f)
            }
            commit()
        }
    }

    fun refreshBetList() {
        // Without a placeholder the list is left as it is and only the adapter is refreshed.
        if (emptyBet != null) {
            // clear
            if (betList.isNotEmpty()) {
                // If the list holds only the placeholder, it is cleared and added again, so it
                // never appears twice.
                betList.forEach { model ->
                    if (model is ThaiBetModel.ThaiBetNumberData && model.odds.isSpecial) {
                        clearHotNumberSelection(model)
                    }
                }
                betList.clear()
            }
            betList.add(emptyBet!!)
        }
        betAdapter.setItems(betList)
    }


    fun loadHotNumbers(_id: Int, odds: ThaiLotteryOdds) {
        // _id must be 4..7; any other index fails this cast.
        val fragment = fragments[_id] as LimitOddsFragment
        val expect = currentExpect
        val gameId = lotteryType.gameId
        fragment.odds = odds
        // playType is 0 only before the first request, so each limit page asks for hot numbers at
        // most once, and only after an issue is known.
        if (fragment.playType == 0 && expect > 0) {
            fragment.items.add(HotNumberModel.ThaiOdds(odds))
            // For example, fourthOdds with method HS-SXYZ on page 7 asks for numType 3; every
            // other group asks for numType 2.
            val type = if (odds.method == "HS-SXYZ") 3 else 2
            val callback = LimitOddsCallback(fragment, odds)
            val params = NetUtils.commonParams()
            params["numType"] = type
            params["expect"] = expect
            params["lotteryType"] = gameId
            NetUtils.postJson(
                "getHotNumber",
                ApiConfig.thaiApiUrl() + "/thai-client/thai/getHotNumber",
                params,
                callback
            )
            fragment.playType++
        }
    }

    fun addBet(number: String, odds: ThaiLotteryOdds) {
        // A manual bet has no hot-number position (-1) and no identifier, so addBetNumber gives it
        // a time-based one.
        addBetNumber(number, odds, -1, 0)
    }

    fun addBetNumber(
        number: String,
        odds: ThaiLotteryOdds,
        hotNumberPosition: Int,
        identifier: Long
    ) {
        // The placeholder is dropped before the first real bet goes in.
        if (emptyBet != null && betList.contains(emptyBet!!))
            betList.remove(emptyBet!!)
        betList.apply {
            // A positive identifier from a hot number is kept so clearHotNumberSelection and the
            // panel's removeListener can match the selection later.
            val id = if (identifier > 0) identifier else System.currentTimeMillis()
            this.add(
                0,
                ThaiBetModel.ThaiBetNumberData(
                    number,
                    odds,
                    hotNumberPosition,
                    id
                )
            )
            betAdapter.setItems(this)
        }
    }

    fun clearHotNumberSelection(data: ThaiBetModel.ThaiBetNumberData) {
        fragments.forEach { frag ->
            if (frag is LimitOddsFragment) {
                val hotNumberPosition = data.hotNumberPosition
                val selects = frag.adapter
                val identifier = data.identifier
                // Unlike the panel's removeListener, this matches the identifier anywhere in the
                // map, then removes the entry at the bet's own position.
                if (hotNumberPosition != -1 && selects.selectedTimes.containsValue(identifier)) {
                    selects.selectedTimes.remove(hotNumberPosition)
                    selects.hotNumberAdapter?.let { hotNumberAdapter ->
                        hotNumberAdapter.selectList[hotNumberPosition].isSelect = false
                        hotNumberAdapter.notifyItemChanged(hotNumberPosition)
                    }
                }
            }
        }
    }

    /** The submitted bets were accepted: the pending list starts over. */
    fun onBetSucceeded() {
        // Also clears any hot-number selections the accepted bets held.
        refreshBetList()
    }

    /** The server refused the bet for this issue (code 60001): the current issue is read again. */
    fun onBetRejected() {
        // Reloading also refreshes currentExpect, the countdown and, through refreshOdds, any
        // hot-number requests still waiting.
        loadExpect()
    }

    override fun onNewMessage(type: Int, data: String?) {

        if (data.isNullOrEmpty()) return
        // JSONObject throws on malformed text; the catch below drops that message and any other
        // exception raised while handling it.
        try {
            val obj = JSONObject(data)
            when (type) {
                12 -> {
                    val uid = obj.optLong("uid", -1)
                    val userUid = UserManager.getUser().uid
                    // optDouble returns -1.0 when goldCoin is missing, and that value is stored
                    // and shown as is.
                    val goldCoinAmount = obj.optDouble("goldCoin", -1.0)
                    // Balance updates for other users are ignored.
                    if (uid == userUid) {
                        UserManager.getUser().goldCoin = goldCoinAmount
                        goldCoinView.text = FileUtils.formatMoney(goldCoinAmount)
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }

    }
}
