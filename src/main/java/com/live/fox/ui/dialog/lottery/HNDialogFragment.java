/*
 * Runs the betting sheet of a number lottery with 27 prize slots. onViewCreated reads the game,
 * binds the prize views and three number grids, attaches the group listeners and creates a
 * main-looper handler. It then starts two requests: loadPlays fills the play tabs, and
 * refreshIssue fetches the draw history, whose first entry showDraw puts into the prize views
 * before starting the betting timer. onClick turns the grid and typed numbers into picks in
 * BetSelectionManager and opens ConfirmBetListDialogFragment. onDestroyView cancels the timers and
 * the handler and clears the shared picks.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.CommonLotteryDialog;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.common.OneMinuteGameDialog;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.svga.BetSelectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import app.lottery.dialog.BetItemCheckListener;
import app.lottery.dialog.BettingCountdownTimer;
import app.lottery.dialog.ClearNumbersClickListener;
import app.lottery.dialog.ClosingCountdownTimer;
import app.lottery.dialog.DialogMessageHandler;
import app.lottery.dialog.HnBetModeCheckListener;
import app.lottery.dialog.HnTabCheckListener;
import app.lottery.dialog.RandomNumberClickListener;
import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * Room betting sheet of the Hanoi lottery (yn_hncp): the 27 prize numbers of the last draw (rolling
 * while a draw is pending), the bet modes, a 00-99 number grid and typed numbers. Picks are
 * confirmed in ConfirmBetListDialogFragment.
 */
public class HNDialogFragment extends CommonLotteryDialog<OneMinuteGameDialog> implements View.OnClickListener {

    /** lotteryType * 10 + the chosen bet mode, shared with the bet screens. */
    public static int betMode = 0;

    /** Prize number that rolls random values while a draw is pending. */
    public static class RollNumberView extends AppCompatTextView {
        private final Random random = new Random();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int min;
        private int max;
        private final Runnable roll = new Runnable() {
            @Override
            public void run() {
                // Draws from min to max inclusive, e.g. min 0 and max 9 give nextInt(10), so 0 to
                // 9. If max is below min, it still calls nextInt(1) and shows min.
                setText(String.valueOf(min + random.nextInt(Math.max(1, max - min + 1))));
                // Reposts itself every 60 ms until stopRoll or detachment removes it.
                handler.postDelayed(this, 60);
            }
        };

        public RollNumberView(Context context) {
            super(context);
        }

        public RollNumberView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void setTBTextColor(int color) {
            setTextColor(color);
        }

        /**
         * Removing any pending roll first stops a repeated start from running two loops at once.
         */
        public void startRoll(int min, int max) {
            this.min = min;
            this.max = max;
            handler.removeCallbacks(roll);
            handler.post(roll);
        }

        /**
         * The loop is stopped before the final value is set, so a queued roll cannot overwrite it.
         */
        public void stopRoll(String value) {
            handler.removeCallbacks(roll);
            setText(value);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stops the loop when the view leaves the window so the handler no longer keeps
            // posting to it.
            handler.removeCallbacks(roll);
            super.onDetachedFromWindow();
        }
    }

    /** Number cells; lotteryType picks the colour set (1 = north, otherwise south). */
    public static class HnNumberAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
        /**
         * 1 selects hn_number_selector; any other value selects hn_number_selectorb.
         */
        public int lotteryType = 1;
        /** Draw the hncheck mark instead of check (the quick-pick grid). */
        public boolean hncheck;

        public HnNumberAdapter() {
            super(R.layout.item_hn_number);
            // Only the number cell is registered, so it alone reaches the OnItemChildClickListener
            // set on the adapter.
            addChildClickViewIds(R.id.tv_hn_number);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MinuteTabItem item) {
            holder.setText(R.id.tv_hn_number, item.getTitle());
            View cell = holder.getView(R.id.tv_hn_number);
            // The selected state comes from hncheck or check depending on the adapter flag, so an
            // item can be marked in one grid and not in the other.
            cell.setSelected(hncheck ? item.hncheck : item.check);
            cell.setBackgroundResource(lotteryType == 1 ? R.drawable.hn_number_selector : R.drawable.hn_number_selectorb);
        }
    }

    public LiveGame game;
    /**
     * The default of 1 picks the first colour set; see HnNumberAdapter.lotteryType.
     */
    public int lotteryType = 1;
    /**
     * Tag of the chosen play tab; onClick uses selectedTag - 1 as the tab index.
     */
    public int selectedTag;
    public final List<MinuteTabItem> betTabs = new ArrayList<>();
    /**
     * hnAdapter shows the play items of the first tab, hnAdapters the quick-pick grid marked by
     * hncheck, and numsAdapter the fixed 00-99 grid.
     */
    public final HnNumberAdapter hnAdapter = new HnNumberAdapter();
    public final HnNumberAdapter hnAdapters = new HnNumberAdapter();
    public final HnNumberAdapter numsAdapter = new HnNumberAdapter();
    public EditText numberInput;
    public TextView historyTitle;
    public TextView countdownText;
    public View closingView;
    public View bettingView;
    public View modeOneView;
    public View modeTwoView;
    public View modeOtherView;
    public RollNumberView fiveDigitNumber0, fiveDigitNumber1, fiveDigitNumber2, fiveDigitNumber3, fiveDigitNumber4,
            fiveDigitNumber5, fiveDigitNumber6, fiveDigitNumber7, fiveDigitNumber8, fiveDigitNumber9, fiveDigitNumber10;
    public RollNumberView fourDigitNumber1, fourDigitNumber2, fourDigitNumber3, fourDigitNumber4, fourDigitNumber5,
            fourDigitNumber6, fourDigitNumber7, fourDigitNumber8, fourDigitNumber9, fourDigitNumber10;
    public RollNumberView threeDigitNumber1, threeDigitNumber2, threeDigitNumber3;
    public RollNumberView twoDigitNumber1, twoDigitNumber2, twoDigitNumber3;
    /**
     * Cancelled and replaced on each showDraw, so only one betting timer runs at a time.
     */
    public BettingCountdownTimer bettingTimer;
    public ClosingCountdownTimer closingTimer;
    /**
     * Created in onViewCreated with DialogMessageHandler as its callback; null before that.
     */
    public Handler handler;
    public long lastBetTime;

    public static HNDialogFragment newInstance(LiveGame game, long liveId) {
        HNDialogFragment dialog = new HNDialogFragment();
        dialog.setArguments(MinuteGameDialogFragment.betArguments(game, liveId));
        LiveRoomControlFragment.lotteryDialogs.add(dialog);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        presenter.initDialogWindow(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_hn, container, false);
    }

    /** All prize views in draw order: special prize first, then first to seventh prize. */
    private RollNumberView[] prizeViews() {
        // The order must match the comma-separated draw code: 11 five-digit, 10 four-digit, 3
        // three-digit and 3 two-digit views, 27 in all. The fields are read when this is called,
        // so findPrizeViews must have run first.
        return new RollNumberView[]{fiveDigitNumber0, fiveDigitNumber1, fiveDigitNumber2, fiveDigitNumber3,
                fiveDigitNumber4, fiveDigitNumber5, fiveDigitNumber6, fiveDigitNumber7, fiveDigitNumber8,
                fiveDigitNumber9, fiveDigitNumber10, fourDigitNumber1, fourDigitNumber2, fourDigitNumber3,
                fourDigitNumber4, fourDigitNumber5, fourDigitNumber6, fourDigitNumber7, fourDigitNumber8,
                fourDigitNumber9, fourDigitNumber10, threeDigitNumber1, threeDigitNumber2, threeDigitNumber3,
                twoDigitNumber1, twoDigitNumber2, twoDigitNumber3};
    }

    private void findPrizeViews(View v) {
        fiveDigitNumber0 = v.findViewById(R.id.fiveDigit0);
        fiveDigitNumber1 = v.findViewById(R.id.fiveDigit1);
        fiveDigitNumber2 = v.findViewById(R.id.fiveDigit2);
        fiveDigitNumber3 = v.findViewById(R.id.fiveDigit3);
        fiveDigitNumber4 = v.findViewById(R.id.fiveDigit4);
        fiveDigitNumber5 = v.findViewById(R.id.fiveDigit5);
        fiveDigitNumber6 = v.findViewById(R.id.fiveDigit6);
        fiveDigitNumber7 = v.findViewById(R.id.fiveDigit7);
        fiveDigitNumber8 = v.findViewById(R.id.fiveDigit8);
        fiveDigitNumber9 = v.findViewById(R.id.fiveDigit9);
        fiveDigitNumber10 = v.findViewById(R.id.fiveDigit10);
        fourDigitNumber1 = v.findViewById(R.id.fourDigit1);
        fourDigitNumber2 = v.findViewById(R.id.fourDigit2);
        fourDigitNumber3 = v.findViewById(R.id.fourDigit3);
        fourDigitNumber4 = v.findViewById(R.id.fourDigit4);
        fourDigitNumber5 = v.findViewById(R.id.fourDigit5);
        fourDigitNumber6 = v.findViewById(R.id.fourDigit6);
        fourDigitNumber7 = v.findViewById(R.id.fourDigit7);
        fourDigitNumber8 = v.findViewById(R.id.fourDigit8);
        fourDigitNumber9 = v.findViewById(R.id.fourDigit9);
        fourDigitNumber10 = v.findViewById(R.id.fourDigit10);
        threeDigitNumber1 = v.findViewById(R.id.threeDigit1);
        threeDigitNumber2 = v.findViewById(R.id.threeDigit2);
        threeDigitNumber3 = v.findViewById(R.id.threeDigit3);
        twoDigitNumber1 = v.findViewById(R.id.twoDigit1);
        twoDigitNumber2 = v.findViewById(R.id.twoDigit2);
        twoDigitNumber3 = v.findViewById(R.id.twoDigit3);
    }

    /**
     * Shared setup for the three grids; span is the column count.
     */
    private static RecyclerView grid(View root, int id, int span, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = root.findViewById(id);
        list.setLayoutManager(new GridLayoutManager(root.getContext(), span));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        betEntity = getArguments() == null ? null : getArguments().getParcelable("lottery bet key");
        game = betEntity == null ? null : betEntity.getChips();
        // Without a game the sheet closes before the handler or any timer is created, so
        // onDestroyView finds them null and skips them.
        if (game == null) {
            dismiss();
            return;
        }
        MinuteTabItem.lotteryTitle = game.getChinese();
        countdownView = view.findViewById(R.id.tvCountDown);
        countdownText = countdownView;
        statusView = view.findViewById(R.id.tvCountDownT);
        goldCoinView = view.findViewById(R.id.tvGoldCoin);
        historyTitle = view.findViewById(R.id.tvHistoryTitle);
        closingView = view.findViewById(R.id.llClosing);
        bettingView = view.findViewById(R.id.llBetting);
        modeOneView = view.findViewById(R.id.llModeOne);
        modeTwoView = view.findViewById(R.id.llModeTwo);
        modeOtherView = view.findViewById(R.id.llModeOther);
        numberInput = view.findViewById(R.id.etNumbers);
        hintView = view.findViewById(R.id.rtvBet);
        hintView.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvGameTitle)).setText(game.getChinese());
        // Prize views are bound before any draw can be shown in them.
        findPrizeViews(view);
        refreshGoldCoin();

        // Builds the 00-99 grid once: i = 7 gives "07" and i = 42 gives "42", so every title has
        // two digits and matches the typed-number format in pickedNumbers.
        for (int i = 0; i < 100; i++) {
            MinuteTabItem number = new MinuteTabItem();
            number.setTitle(i < 10 ? "0" + i : String.valueOf(i));
            numsAdapter.getData().add(number);
        }
        grid(view, R.id.rvNumbers, 10, numsAdapter);
        grid(view, R.id.rvHn, 5, hnAdapter);
        // Only the quick-pick grid shows the hncheck mark; the other two grids use check.
        hnAdapters.hncheck = true;
        grid(view, R.id.rvHns, 5, hnAdapters);
        // The two grids get different modes of BetItemCheckListener: 1 for the number grid and 0
        // for the play grid.
        numsAdapter.setOnItemChildClickListener(new BetItemCheckListener(this, 1));
        hnAdapter.setOnItemChildClickListener(new BetItemCheckListener(this, 0));

        ((RadioGroup) view.findViewById(R.id.rgBetMode)).setOnCheckedChangeListener(new HnBetModeCheckListener(this, 2));
        ((RadioGroup) view.findViewById(R.id.rgFilter)).setOnCheckedChangeListener(new HnTabCheckListener(this, 0));
        ((RadioGroup) view.findViewById(R.id.rgFilterTwo)).setOnCheckedChangeListener(new HnBetModeCheckListener(this, 0));
        ((RadioGroup) view.findViewById(R.id.rgMultiple)).setOnCheckedChangeListener(new HnTabCheckListener(this, 1));
        ((RadioGroup) view.findViewById(R.id.rgRandomCount)).setOnCheckedChangeListener(new HnBetModeCheckListener(this, 1));
        view.findViewById(R.id.tvRandomOne).setOnClickListener(new RandomNumberClickListener(this, 0));
        view.findViewById(R.id.tvRandomTen).setOnClickListener(new RandomNumberClickListener(this, 1));
        view.findViewById(R.id.tvRandomFive).setOnClickListener(new ClearNumbersClickListener(this, 0));
        view.findViewById(R.id.tvClear).setOnClickListener(new ClearNumbersClickListener(this, 1));

        // Messages are handled on the main thread whichever thread sends them;
        // DialogMessageHandler receives this sheet and mode 0.
        handler = new Handler(Looper.getMainLooper(), new DialogMessageHandler(this, 0));
        loadPlays();
        // The play list and the draw history are requested independently, so their replies can
        // arrive in either order.
        refreshIssue();
    }

    private void loadPlays() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", game.getName());
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getLotteryPower", params,
                new JsonCallback<List<GetLotteryPowerBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                        if (!isAdded()) return;
                        if (code != 0 || data == null) {
                            showToastTip(false, msg);
                            return;
                        }
                        betTabs.clear();
                        // Tabs are rebuilt with 5 as the buildTabs argument. The play grid gets a
                        // copy of the first tab's items, and it stays as it was when no tabs come
                        // back.
                        betTabs.addAll(MinuteGameDialogFragment.buildTabs(data, 5));
                        if (!betTabs.isEmpty()) {
                            hnAdapter.setNewInstance(new ArrayList<>(betTabs.get(0).getBetItems()));
                        }
                    }
                });
    }

    /**
     * Loads the last draw: its numbers stop the rolling prize views and the betting countdown of
     * the next period starts.
     */
    public void refreshIssue() {
        // Returns without a request once the fragment is no longer added.
        if (!isAdded()) return;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", game.getName());
        // Asks for page 0 of the history; only its first entry is used.
        params.put("page", 0);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getLotteryResultHistoryByName", params,
                new JsonCallback<List<CpGameResultInfoVO>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<CpGameResultInfoVO> data) {
                        // Errors and an empty history are ignored without a message, leaving the
                        // prize views as they are.
                        if (!isAdded() || code != 0 || data == null || data.isEmpty()) return;
                        showDraw(data.get(0));
                    }
                });
    }

    private void showDraw(CpGameResultInfoVO draw) {
        historyTitle.setText(Html.fromHtml("<font><big>" + getString(com.live.bw.R.string.history_record) + "</big><small>("
                + getString(com.live.bw.R.string.phase_number) + draw.getExpect() + ")</small></font>"));
        // Numbers are matched to views by position. A code of "12345,67890" fills fiveDigitNumber0
        // and fiveDigitNumber1 and blanks the other 25. Numbers beyond 27 are dropped, and an
        // empty code blanks all views.
        String[] numbers = TextUtils.isEmpty(draw.getCode()) ? new String[0] : draw.getCode().split(",");
        RollNumberView[] views = prizeViews();
        for (int i = 0; i < views.length; i++) {
            views[i].setTBTextColor(getResources().getColor(R.color.white));
            views[i].stopRoll(i < numbers.length ? numbers[i].trim() : "");
        }
        // Switches from the closing panel to the betting panel.
        closingView.setVisibility(View.GONE);
        bettingView.setVisibility(View.VISIBLE);
        long seconds = betEntity.isThreeMinute() ? LiveRoomControlFragment.threeMinuteRemaining
                : LiveRoomControlFragment.oneMinuteRemaining;
        if (bettingTimer != null) bettingTimer.cancel();
        // A remainder of 0 or less still gives a one-second timer: 0 s becomes 1000 ms, while 45 s
        // becomes 45000 ms.
        bettingTimer = new BettingCountdownTimer(this, Math.max(1, seconds) * 1000L);
        bettingTimer.start();
    }

    /** A draw result was pushed: reload it. */
    @Override
    public void onOneMinuteResult() {
        // The handler is null before onViewCreated or when the game was missing, and then the push
        // is dropped. Message 200 is handled by DialogMessageHandler.
        if (handler != null) handler.sendEmptyMessage(200);
    }

    /** Numbers picked on the grid plus the typed ones, without repeats. */
    private List<String> pickedNumbers() {
        // Insertion order is kept: checked grid numbers come first in grid order, then typed ones,
        // and duplicates are dropped.
        LinkedHashSet<String> numbers = new LinkedHashSet<>();
        for (MinuteTabItem item : numsAdapter.getData()) {
            if (item.check) numbers.add(item.getTitle());
        }
        for (String typed : numberInput.getText().toString().split(",")) {
            String n = typed.trim();
            // A single digit gets a leading zero, then anything that is not exactly two digits is
            // skipped. For example, input "5, 12,123,ab" yields 05 and 12, and if 05 is already
            // checked on the grid it is not added twice. An empty input splits into one empty
            // string and adds nothing.
            if (n.length() == 1) n = "0" + n;
            if (!n.matches("\\d{2}")) continue;
            numbers.add(n);
        }
        return new ArrayList<>(numbers);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.rtvBet) return;
        if (checkBettingClosed()) return;
        List<String> numbers = pickedNumbers();
        // A bet needs both loaded play tabs and at least one number.
        if (betTabs.isEmpty() || numbers.isEmpty()) {
            showToastTip(false, getString(com.live.bw.R.string.bet_item_less));
            return;
        }
        if (!checkBalance()) return;
        long now = System.currentTimeMillis();
        if (now - lastBetTime < 1000) return;
        lastBetTime = now;
        // Tags 0 and 1 both map to the first tab, and a tag past the end maps to the last one,
        // e.g. tag 4 with 2 tabs uses index 1.
        MinuteTabItem tab = betTabs.get(Math.min(Math.max(selectedTag - 1, 0), betTabs.size() - 1));
        // The first item of the chosen tab supplies the odds, type and id base for every pick.
        MinuteTabItem play = tab.getBetItems().get(0);
        // Earlier picks are dropped so the confirm sheet holds only this set of numbers.
        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
        for (String number : numbers) {
            MinuteTabItem pick = new MinuteTabItem();
            // Each id joins the play id and the number, e.g. play id p1 and number 07 give p1_07,
            // so every number becomes a separate pick.
            pick.setId(play.getId() + "_" + number);
            pick.setTitle(number);
            pick.setOdds(play.getOdds());
            pick.type = play.type;
            pick.type_text = play.type_text;
            pick.type_text_show = tab.getTabTitle();
            pick.lotteryType = play.lotteryType;
            pick.mutiple = play.mutiple;
            BetSelectionManager.BetSelectionManagerHolder.instance.select(pick);
        }
        LotteryBetEntity entity = new LotteryBetEntity();
        entity.setEnterForm(2);
        entity.setChips(game);
        entity.setTimes(1);
        entity.setLiveId(betEntity.getLiveId());
        ConfirmBetListDialogFragment confirm = ConfirmBetListDialogFragment.newInstance(entity);
        // On success the number grid and the typed input are reset; the confirm sheet has already
        // cleared the shared picks before this runs.
        confirm.onConfirmListener = () -> {
            for (MinuteTabItem item : numsAdapter.getData()) item.check = false;
            numsAdapter.notifyDataSetChanged();
            numberInput.setText("");
        };
        confirm.show(requireActivity().getSupportFragmentManager(), "ConfirmBetListDialogFragment");
    }

    @Override
    public void onDestroyView() {
        // Timers and pending handler messages are stopped before the view goes, and the shared
        // picks are cleared as well.
        if (bettingTimer != null) bettingTimer.cancel();
        if (closingTimer != null) closingTimer.cancel();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
        super.onDestroyView();
    }
}
