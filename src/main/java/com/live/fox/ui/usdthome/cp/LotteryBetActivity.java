/*
 * Keeps the whole bet state of the open game in public fields shared by the adapters, the pager
 * fragments and the app.lottery.bet listeners. The selection is the isCheck flag on each CpBean in
 * cpBeanPages, and the stake is chipMoney() times betTimes. page and pageIndex are the request
 * pages of the bet records and of the draw results. loadGame resets that state and fires the play,
 * period and result requests, and each response redraws only its own part. startCountdown replaces
 * the timer whenever a period arrives, and onCountdownFinish requests the next one.
 */
package com.live.fox.ui.usdthome.cp;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.xusdt.CpBean;
import com.live.fox.data.entity.xusdt.CpChoumaBean;
import com.live.fox.data.entity.xusdt.CpQIshuBean;
import com.live.fox.data.entity.xusdt.CpTzBean;
import com.live.fox.data.entity.xusdt.CpTzjlBean;
import com.live.fox.data.entity.xusdt.GameTypeBean;
import com.live.fox.data.entity.xusdt.QihaoBean;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.lottery.bet.BetConfirmClickListener;
import app.lottery.bet.BetItemDeleteListener;
import app.lottery.bet.BetModeAltClickListener;
import app.lottery.bet.BetModeClickListener;
import app.lottery.bet.BetPopupCloseListener;
import app.lottery.bet.BetPopupDismissListener;
import app.lottery.bet.BetPopupResetListener;
import app.lottery.bet.DrawerUnlockListener;
import app.lottery.bet.LotteryBetActionListener;
import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * Full bet page of one lottery. Extras: "lottery game list" (ArrayList of GameTypeBean) and
 * "Lottery Bet position" (the game to open); the drawer switches games. The play options
 * (getLotteryPower) are grouped by play type into {@link CpBetFragment} pages; the chosen numbers
 * are bet with the selected chip through the bet popup (lotteryBet). The current period counts down
 * on a {@link TimingGameButton}; results and the user's bets are listed below.
 * The listeners in app.lottery.bet work on the public fields and methods.
 */
public class LotteryBetActivity extends BaseActivity {

    /**
     * Replaced by the intent's list when one is given; an empty list ends the screen in onCreate.
     */
    public ArrayList<GameTypeBean> gameList = new ArrayList<>();
    /**
     * Index into gameList; every request reads the game name through it.
     */
    public int currentGameIndex;
    /**
     * Set only through showqihao, which never stores null; shown in the bet popup's period field.
     */
    public String currentExpect = "";
    /**
     * Multiplier applied to chipMoney() in the bottom-bar total and in each bet item's amount;
     * starts at 1.
     */
    public int betTimes = 1;
    /** Typed amount of the custom chip (position 7); empty until one is entered. */
    public String customAmount = "";
    /** Play options of the game, one list per play type (one pager page each). */
    public ArrayList<List<CpBean>> cpBeanPages = new ArrayList<>();
    /**
     * One CpBetFragment per entry of cpBeanPages, at the same index; both are rebuilt together in
     * loadPlays.
     */
    public ArrayList<Fragment> betFragments = new ArrayList<>();
    /** Counts the page sets; part of the item ids so each set gets its own fragment tags. */
    private long pagerGeneration;
    /** Bets shown in the bet popup, built from the checked options. */
    public ArrayList<CpTzBean> betItems = new ArrayList<>();
    /**
     * Request page of the draw results; set to 0 before each reload.
     */
    public int pageIndex = 0;
    /**
     * Request page of the user's bet records; page 0 replaces the list and later pages are
     * appended.
     */
    public int page = 0;

    public DrawerLayout drawerLayout;
    public TextView titleText;
    public TextView qihaoText;
    public TimingGameButton timingButton;
    public TextView countdownText1;
    public TextView countdownText2;
    public TextView statusText;
    public RecyclerView titleRecycler;
    public CpTitleAdapter titleAdapter;
    public ViewPager viewPager;
    public CpLeftAdapter gameAdapter;
    public ImageView chipImage;
    public TextView chipText;
    public TextView selectedCountText;
    public TextView totalText;
    public View betLayout;
    public TextView betNameText;
    public TextView betHintText;
    public View bottomPanel;
    public View maskView;
    public SmartRefreshLayout historyRefresh;
    public CpQishuAdapter historyAdapter;
    public RecyclerView historyRecycler;
    public SmartRefreshLayout recordRefresh;
    public CpTzjlAdapter recordAdapter;

    public PopupWindow chipPopup;
    public CpChoumaAdapter chipAdapter;
    public PopupWindow betPopup;
    public CpTzAdapter betListAdapter;
    public TextView popStatusText;
    public TextView popTimeText;
    public PopupWindow rulesPopup;

    /**
     * Reads the extras, wires views and listeners, then loads the current game. The chip row must
     * be filled before loadGame, because updateBetSummary reads chipAdapter through chipMoney().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_bet);
        ArrayList<GameTypeBean> games = (ArrayList<GameTypeBean>) getIntent().getSerializableExtra("lottery game list");
        if (games != null) {
            gameList = games;
        }
        currentGameIndex = getIntent().getIntExtra("Lottery Bet position", 0);
        // Stops here with no games, so no later code indexes an empty list.
        if (gameList.isEmpty()) {
            finish();
            return;
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        titleText = findViewById(R.id.tv_title);
        qihaoText = findViewById(R.id.tv_qihao);
        timingButton = findViewById(R.id.btn_timing);
        countdownText1 = findViewById(R.id.tv_countdown1);
        countdownText2 = findViewById(R.id.tv_countdown2);
        statusText = findViewById(R.id.tv_status);
        titleRecycler = findViewById(R.id.rv_titles);
        viewPager = findViewById(R.id.vp_bet);
        chipImage = findViewById(R.id.iv_chip);
        chipText = findViewById(R.id.tv_chip);
        selectedCountText = findViewById(R.id.tv_bet_count);
        totalText = findViewById(R.id.tv_bet_total);
        betLayout = findViewById(R.id.layout_bet);
        betNameText = findViewById(R.id.tv_bet_name);
        betHintText = findViewById(R.id.tv_bet_hint);
        bottomPanel = findViewById(R.id.layout_bottom_panel);
        maskView = findViewById(R.id.view_mask);
        historyRefresh = findViewById(R.id.refresh_history);
        historyRecycler = findViewById(R.id.rv_history);
        recordRefresh = findViewById(R.id.refresh_records);

        // Points the timing button at this layout's two countdown texts and leaves it no single
        // time text.
        timingButton.timeText = null;
        timingButton.minuteText = countdownText1;
        timingButton.secondText = countdownText2;

        drawerLayout.addDrawerListener(new DrawerUnlockListener(this));
        RecyclerView gameRecycler = findViewById(R.id.rv_games);
        gameRecycler.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new CpLeftAdapter();
        gameAdapter.setList(gameList);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            drawerLayout.closeDrawers();
            // Tapping the game already open only closes the drawer; any other game is loaded from
            // scratch.
            if (position != currentGameIndex) {
                currentGameIndex = position;
                loadGame();
            }
        });
        gameRecycler.setAdapter(gameAdapter);

        titleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        titleAdapter = new CpTitleAdapter();
        titleAdapter.setOnItemClickListener((adapter, view, position) -> viewPager.setCurrentItem(position));
        titleRecycler.setAdapter(titleAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the title row in step with swipes: the shown page's tab is marked and
                // scrolled into view.
                titleAdapter.selectedPosition = position;
                titleAdapter.notifyDataSetChanged();
                titleRecycler.scrollToPosition(position);
            }
        });

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRefresh.setOnRefreshListener(new LoginActionDispatcher(this, 16));
        RecyclerView recordRecycler = findViewById(R.id.rv_records);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new CpTzjlAdapter();
        recordRecycler.setAdapter(recordAdapter);
        // Load-more pages through MultiClickListener type 17 (page++, loadBetRecords).
        recordRefresh.setOnLoadMoreListener(new MultiClickListener(this, 17));

        chipAdapter = new CpChoumaAdapter();
        chipAdapter.setList(defaultChips());
        chipAdapter.setOnItemClickListener(new MultiClickListener(this, 14));
        // The bottom bar shows the first preset chip until another is chosen.
        chipImage.setImageResource(chipAdapter.getData().get(0).pic);
        chipText.setText(String.valueOf(chipAdapter.getData().get(0).money));

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_menu).setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
        findViewById(R.id.tv_rules).setOnClickListener(v -> showRulesPopup());
        findViewById(R.id.layout_chip).setOnClickListener(new LotteryBetActionListener(this, 2));
        findViewById(R.id.tv_recharge).setOnClickListener(new LotteryBetActionListener(this, 3));
        findViewById(R.id.tv_clear).setOnClickListener(new LotteryBetActionListener(this, 4));
        findViewById(R.id.iv_panel_close).setOnClickListener(new LotteryBetActionListener(this, 1));
        maskView.setOnClickListener(new LotteryBetActionListener(this, 1));
        findViewById(R.id.tv_records).setOnClickListener(v -> showRecordPanel());
        betLayout.setOnClickListener(new BetPopupCloseListener(this, 1));

        loadGame();
    }

    /** Loads everything of the current game: plays, period, results. */
    public void loadGame() {
        // Clears the old selection first. cpBeanPages still holds the previous game's options
        // until loadPlays answers, so refreshBetViews redraws those pages unchecked and the
        // summary drops to zero.
        GameTypeBean game = gameList.get(currentGameIndex);
        titleText.setText(game.chinese);
        clearSelection();
        refreshBetViews();
        loadPlays();
        loadExpect();
        // Results restart from their first page for the new game.
        pageIndex = 0;
        loadResultHistory();
    }

    public void loadPlays() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", gameList.get(currentGameIndex).name);
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower", params,
                new JsonCallback<List<CpBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<CpBean> data) {
                        // On an error code or no data the message is shown and the previous pages
                        // stay.
                        if (code != 0 || data == null) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // One page per play type, in server order.
                        LinkedHashMap<String, List<CpBean>> byType = new LinkedHashMap<>();
                        // Options with the same lotteryType share a list, and the LinkedHashMap
                        // orders pages by each type's first appearance; e.g. types A, B, A give
                        // pages A (2 options) and B (1 option).
                        for (CpBean bean : data) {
                            List<CpBean> list = byType.get(bean.lotteryType);
                            if (list == null) {
                                list = new ArrayList<>();
                                byType.put(bean.lotteryType, list);
                            }
                            list.add(bean);
                        }
                        // Replaced in place, since the fragments read cpBeanPages by index.
                        cpBeanPages.clear();
                        cpBeanPages.addAll(byType.values());
                        betFragments.clear();
                        for (int i = 0; i < cpBeanPages.size(); i++) {
                            // Fragment i shows cpBeanPages.get(i).
                            betFragments.add(CpBetFragment.newInstance(i));
                        }
                        // Every load gets a new generation, so item ids never repeat across loads;
                        // e.g. generation 2, page 3 gives (2 << 32) | 3 = 8589934595.
                        final long generation = ++pagerGeneration;
                        titleAdapter.selectedPosition = 0;
                        // The titles get a new outer list, so later clearing of cpBeanPages does
                        // not empty the title row.
                        titleAdapter.setList(new ArrayList<>(cpBeanPages));
                        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                            @Override
                            public Fragment getItem(int position) {
                                return betFragments.get(position);
                            }

                            @Override
                            public int getCount() {
                                return betFragments.size();
                            }

                            @Override
                            public long getItemId(int position) {
                                // FragmentPagerAdapter tags its fragments by this id, so a new
                                // generation keeps it from reusing a fragment of the previous game
                                // for the same position.
                                return (generation << 32) | position;
                            }
                        });
                        // Summary recomputed for the new options, all unchecked.
                        refreshBetViews();
                    }
                });
    }

    /** Current period and its seconds left; the countdown runs on the timing button. */
    public void loadExpect() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", gameList.get(currentGameIndex).name);
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getExpect", params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // Without a period the countdown and period text keep their previous
                        // state.
                        if (code != 0 || data == null) {
                            return;
                        }
                        try {
                            // data is a JSON string where down_time is the seconds left and expect
                            // the period number. Missing keys give 0 and an empty string, and a
                            // parse failure is only logged.
                            JSONObject object = new JSONObject(data);
                            QihaoBean bean = new QihaoBean(object.optInt("down_time"), object.optString("expect"));
                            startCountdown(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void startCountdown(QihaoBean bean) {
        showqihao(this, bean.expect);
        // The running countdown is cancelled first, so two timers never tick or finish for the
        // same button.
        if (timingButton.timer != null) {
            timingButton.timer.cancel();
        }
        timingButton.setOnMyListener(new QihaoTimeoutListener(this, bean));
        timingButton.betOpen = false;
        // Seconds become milliseconds, ticking every 1000 ms; the long 1000L keeps the product
        // from overflowing int, e.g. down_time 45 gives 45000 ms.
        timingButton.timer = timingButton.new GameCountdown(bean.down_time * 1000L, 1000L);
        timingButton.timer.start();
    }

    /** The period closed: the next one and the draw are fetched. */
    public void onCountdownFinish() {
        // Fetches the next period, which restarts the countdown through startCountdown, and
        // reloads the results from their first page.
        loadExpect();
        pageIndex = 0;
        loadResultHistory();
    }

    public static void showqihao(LotteryBetActivity activity, String expect) {
        // A null period is stored as empty, so currentExpect stays non-null.
        activity.currentExpect = expect == null ? "" : expect;
        activity.qihaoText.setText(activity.getString(R.string.qihaoa) + ": " + activity.currentExpect);
    }

    /** Draw results of the game, newest first; pageIndex 0 reloads. */
    public void loadResultHistory() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        String name = gameList.get(currentGameIndex).name;
        params.put("name", name);
        params.put("page", pageIndex);
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getHistorLottery", params,
                new JsonCallback<List<CpQIshuBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<CpQIshuBean> data) {
                        historyRefresh.finishRefresh();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // name was captured when the request was sent. The adapter is built with a
                        // game name, so it is replaced whenever the response is for another game
                        // than the one it shows.
                        if (historyAdapter == null || !name.equals(historyAdapter.lotteryType)) {
                            historyAdapter = new CpQishuAdapter(name);
                            historyRecycler.setAdapter(historyAdapter);
                        }
                        // A null list empties the results.
                        historyAdapter.setList(data == null ? new ArrayList<>() : data);
                    }
                });
    }

    /** The user's bets on this game, 20 a page; page 0 replaces the list. */
    public void loadBetRecords() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("lotteryName", gameList.get(currentGameIndex).name);
        params.put("page", page);
        // Captured at send time, so the response is set or appended according to the page it
        // answered, even if page has moved on since.
        final int requested = page;
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getBetHistorByUid", params,
                new JsonCallback<List<CpTzjlBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<CpTzjlBean> data) {
                        recordRefresh.finishLoadMore();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        List<CpTzjlBean> list = data == null ? new ArrayList<>() : data;
                        if (requested == 0) {
                            recordAdapter.setList(list);
                        } else {
                            recordAdapter.addData(list);
                        }
                        // A short page ends paging; e.g. pages of 20 and then 7 records stop
                        // load-more after the second.
                        if (list.size() < 20) {
                            recordRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    public void showRecordPanel() {
        // Opening the panel always reloads the records from the first page.
        page = 0;
        loadBetRecords();
        bottomPanel.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
    }

    /** Checked options of all pages. */
    public List<CpBean> checkedBeans() {
        ArrayList<CpBean> checked = new ArrayList<>();
        // Pages in pager order, and options in server order within each page.
        for (List<CpBean> list : cpBeanPages) {
            for (CpBean bean : list) {
                if (bean.isCheck) {
                    checked.add(bean);
                }
            }
        }
        return checked;
    }

    /** Chip value: the selected preset, or the custom amount at position 7. */
    public int chipMoney() {
        // Position 7 is the custom slot. Its amount comes from customAmount, not from the chip,
        // and an empty amount gives 0, which showBetPopup refuses; e.g. position 3 returns 100.
        CpChoumaBean chip = chipAdapter.getData().get(chipAdapter.selectedPosition);
        if (chipAdapter.selectedPosition == 7) {
            return customAmount.isEmpty() ? 0 : Integer.parseInt(customAmount);
        }
        return chip.money;
    }

    /** Count and total of the bottom bar. */
    public void updateBetSummary() {
        int count = checkedBeans().size();
        selectedCountText.setText(String.valueOf(count));
        // e.g. 3 checked options, chip 50 and betTimes 1 give 150.
        totalText.setText(String.valueOf(count * chipMoney() * betTimes));
    }

    /** Redraws the pages and the summary after a selection change. */
    public void refreshBetViews() {
        // Every entry is a CpBetFragment; a page whose view is not built yet skips its redraw.
        for (Fragment fragment : betFragments) {
            ((CpBetFragment) fragment).refresh();
        }
        updateBetSummary();
    }

    public void clearSelection() {
        for (List<CpBean> list : cpBeanPages) {
            for (CpBean bean : list) {
                // Resets the flags on the shared beans, which every page and checkedBeans read.
                bean.isCheck = false;
            }
        }
        betItems.clear();
    }

    /** After a bet: nothing stays selected. */
    public void resetAfterBet() {
        clearSelection();
        refreshBetViews();
        // The records reload from page 0 so the new bets appear at once.
        page = 0;
        loadBetRecords();
    }

    /**
     * Quick pick on a page of number options: 0 all, 1 big (upper half), 2 small (lower half),
     * 3 odd, 4 even. The picked options replace the selection of that page.
     */
    public void selectBets(int mode, List bets, List selected, TextView countText, TextView totalView) {
        // Only the given page's flags are rewritten below; other pages keep theirs.
        selected.clear();
        int size = bets.size();
        for (int i = 0; i < size; i++) {
            CpBean bean = (CpBean) bets.get(i);
            boolean pick;
            switch (mode) {
                case 0:
                    pick = true;
                    break;
                case 1:
                    // Halves split at size / 2; with 7 options, big picks indices 3 to 6 and small
                    // 0 to 2, so an odd size gives big one more.
                    pick = i >= size / 2;
                    break;
                case 2:
                    pick = i < size / 2;
                    break;
                case 3:
                    // Odd and even go by position counted from 0: mode 3 picks indices 1, 3, 5 and
                    // so on, and any other mode not listed picks 0, 2, 4 and so on.
                    pick = i % 2 == 1;
                    break;
                default:
                    pick = i % 2 == 0;
                    break;
            }
            bean.isCheck = pick;
            if (pick) {
                selected.add(bean);
            }
        }
        countText.setText(String.valueOf(selected.size()));
        totalView.setText(String.valueOf(selected.size() * chipMoney()));
        // Redraws all pages; updateBetSummary then rewrites selectedCountText and totalText from
        // the checks of every page, with betTimes applied.
        refreshBetViews();
    }

    /** Binds the quick-pick row to the page on screen. */
    public void bindQuickPick(List<CpBean> bets) {
        // A fresh selected list per binding, shared by the five buttons of this page.
        ArrayList<CpBean> selected = new ArrayList<>();
        findViewById(R.id.tv_pick_all).setOnClickListener(new BetModeClickListener(this, bets, selected, selectedCountText, totalText, 0));
        findViewById(R.id.tv_pick_big).setOnClickListener(new BetModeAltClickListener(this, bets, selected, selectedCountText, totalText, 0));
        findViewById(R.id.tv_pick_small).setOnClickListener(new BetModeClickListener(this, bets, selected, selectedCountText, totalText, 1));
        findViewById(R.id.tv_pick_odd).setOnClickListener(new BetModeAltClickListener(this, bets, selected, selectedCountText, totalText, 1));
        findViewById(R.id.tv_pick_even).setOnClickListener(new BetModeClickListener(this, bets, selected, selectedCountText, totalText, 2));
    }

    /**
     * Dims the whole activity window while a popup is up; 1 is fully opaque.
     */
    public void setBackgroundAlpha(Float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    public void showChipPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_chip, null);
        RecyclerView chipRecycler = view.findViewById(R.id.rv_chip);
        chipRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // The popup grid reuses chipAdapter, so the chip picked there is the one chipMoney()
        // reads.
        chipRecycler.setAdapter(chipAdapter);
        chipPopup = newPopup(view);
        view.findViewById(R.id.iv_chip_close).setOnClickListener(new LotteryBetActionListener(this, 0));
        view.findViewById(R.id.tv_chip_confirm).setOnClickListener(new BetConfirmClickListener(this, chipAdapter.getData(), 0));
        chipPopup.setOnDismissListener(new BetPopupResetListener(this));
        showPopup(chipPopup);
    }

    /** Lists the checked options as bets of the chip amount; confirming places them. */
    public void showBetPopup() {
        // Refuses with a toast when nothing is checked or when the chip is worth 0 or less, e.g.
        // the custom slot with no amount.
        List<CpBean> checked = checkedBeans();
        if (checked.isEmpty()) {
            ToastUtils.show(getString(R.string.please_select_bet));
            return;
        }
        int money = chipMoney();
        if (money <= 0) {
            ToastUtils.show(getString(R.string.pleasezidingyi));
            return;
        }
        // Rebuilt on each opening, so bets from an earlier popup are not carried over.
        betItems.clear();
        for (CpBean bean : checked) {
            // Each bet copies its option and carries the stake chip × betTimes; e.g. chip 20 and
            // betTimes 1 give 20 per bet.
            betItems.add(new CpTzBean(bean.playNameShow, bean.methodShow, bean.lotteryTypeShow, bean.id, bean.lottery,
                    bean.lotteryType, bean.method, bean.lines, bean.status, bean.createTime, bean.updateTime, bean.type,
                    bean.playName, true, money * betTimes, 1));
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_bet, null);
        RecyclerView list = view.findViewById(R.id.rv_bet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        betListAdapter = new CpTzAdapter();
        betListAdapter.addChildClickViewIds(R.id.iv_item_cptz_delete);
        betListAdapter.setList(betItems);
        list.setAdapter(betListAdapter);
        TextView countView = view.findViewById(R.id.tv_pop_count);
        TextView totalView = view.findViewById(R.id.tv_pop_total);
        popStatusText = view.findViewById(R.id.tv_pop_status);
        popTimeText = view.findViewById(R.id.tv_pop_time);
        ((TextView) view.findViewById(R.id.tv_pop_qihao)).setText(currentExpect);
        countView.setText(String.valueOf(betItems.size()));
        // e.g. 4 bets at chip 20 and betTimes 1 show 80.
        totalView.setText(String.valueOf(betItems.size() * money * betTimes));
        // The delete handler is given betItems itself and the two texts of this popup.
        betListAdapter.setOnItemChildClickListener(new BetItemDeleteListener(this, betItems, countView, totalView));
        view.findViewById(R.id.iv_pop_close).setOnClickListener(new BetPopupCloseListener(this, 2));
        view.findViewById(R.id.bt_pop_tz).setOnClickListener(new BetConfirmClickListener(this, betItems, 1));
        betPopup = newPopup(view);
        betPopup.setOnDismissListener(new BetPopupDismissListener(this, 1));
        showPopup(betPopup);
    }

    public void showRulesPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_rules, null);
        ((TextView) view.findViewById(R.id.tv_rules_content)).setText(gameList.get(currentGameIndex).playMethod);
        rulesPopup = newPopup(view);
        view.findViewById(R.id.iv_rules_close).setOnClickListener(new BetPopupCloseListener(this, 0));
        rulesPopup.setOnDismissListener(new BetPopupDismissListener(this, 0));
        showPopup(rulesPopup);
    }

    private PopupWindow newPopup(View view) {
        // Focusable, so it takes input and the back key. The transparent background together with
        // outside touch lets a tap outside dismiss it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        return popup;
    }

    private void showPopup(PopupWindow popup) {
        // Dims the window to 0.6 and shows the popup at full width against the bottom of the
        // drawer layout.
        setBackgroundAlpha(0.6f);
        popup.showAtLocation(drawerLayout, Gravity.BOTTOM, 0, 0);
    }

    /** Preset chips; the last slot (money 0) is the custom amount. */
    public List<CpChoumaBean> defaultChips() {
        // Eight chips: positions 0 to 6 are fixed amounts, and position 7 is the custom slot,
        // whose value chipMoney() reads from customAmount instead of its money.
        ArrayList<CpChoumaBean> chips = new ArrayList<>();
        chips.add(new CpChoumaBean(R.drawable.chip_10, 10));
        chips.add(new CpChoumaBean(R.drawable.chip_20, 20));
        chips.add(new CpChoumaBean(R.drawable.chip_50, 50));
        chips.add(new CpChoumaBean(R.drawable.chip_100, 100));
        chips.add(new CpChoumaBean(R.drawable.chip_200, 200));
        chips.add(new CpChoumaBean(R.drawable.chip_500, 500));
        chips.add(new CpChoumaBean(R.drawable.chip_1000, 1000));
        chips.add(new CpChoumaBean(R.drawable.chip_custom, CommonApp.customChipMoney));
        return chips;
    }

    @Override
    public void onDestroy() {
        // timingButton is null when onCreate stopped early with no games, hence the check.
        // Otherwise the countdown is stopped so it does not keep ticking into a destroyed screen.
        if (timingButton != null && timingButton.timer != null) {
            timingButton.timer.cancel();
        }
        super.onDestroy();
    }
}
