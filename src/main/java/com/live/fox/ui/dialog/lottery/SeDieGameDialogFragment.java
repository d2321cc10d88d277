/*
 * Runs a betting dialog for one lottery game: it reads the game and live id from its arguments,
 * asks for the latest draw results and for the bet options, and starts a countdown. Draw results
 * come back through onResultsReceived or onRequestFailed, and showResults turns the first result's
 * code into the prize strip. While the code is unchanged or the request fails, refreshTask is
 * reposted on openButton, limited by the shared retryCount budget. Bet choices are kept in the
 * shared BetSelectionManager instance, which refreshChips and the bet button read and
 * onDestroyView clears.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.dialog.SeDieDelayedAction;
import app.lottery.dialog.SeDieDismissListener;
import app.lottery.dialog.SeDieLotteryPowerCallback;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.common.CommonLotteryDialog;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.ListResultCallback;
import com.live.fox.common.OneMinuteGameDialog;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.CpFactory;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.AppIMManager;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.ui.dialog.CodeDialog;
import com.live.fox.ui.dialog.CpHistoryDialog2;
import com.live.fox.ui.dialog.CpHistoryFragment;
import com.live.fox.ui.dialog.HelpDialog;
import com.live.fox.ui.dialog.LotteryHistoryDialog;
import com.live.fox.ui.dialog.LotteryHistoryDialog2;
import com.live.fox.ui.dialog.LotteryHistoryDialog3;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.svga.BetSelectionManager;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StringUtils;

import app.support.ApiConfig;

import display.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.LotteryResultModel;
import contract.LotteryResultView;

import app.net2.BaseRequest;

import mvp.PresenterBinding;

/**
 * The presenter type named in the annotation is the one whose model and window setup this dialog
 * uses through the presenter field.
 */
@PresenterBinding(OneMinuteGameDialog.class)
public class SeDieGameDialogFragment extends CommonLotteryDialog<OneMinuteGameDialog> implements View.OnClickListener, LotteryResultView {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public TextView openButton;
    public PrizeShowAdapter prizeAdapter;
    public String gameName;
    public LiveGame game;
    public ImageView codeBgView;
    public TextView codeText;
    public boolean isSpecialLottery;
    /**
     * Budget for reposting refreshTask. It starts at 3, showResults resets it to 2, and both
     * onResultsReceived and onRequestFailed take one from it; at 0 no more reposts are made.
     */
    public int retryCount = 3;
    /**
     * Time of the last accepted bet tap, so that taps less than 1000 ms apart are dropped.
     */
    public long lastBetTime;
    /**
     * The same list is cleared and refilled for every new result and handed to the adapter, so the
     * adapter always holds this instance.
     */
    public final ArrayList sortedBets = new ArrayList();
    /**
     * Runnable posted on openButton after 4000, 2000 or 8000 ms depending on the caller;
     * onDestroyView removes it from openButton.
     */
    public final SeDieDelayedAction refreshTask = new SeDieDelayedAction(this, 1);
    /**
     * Each entry's tag must be a GetLotteryPowerBean, because updateBetView and
     * onMinuteTabSelected cast it without checking.
     */
    public final ArrayList<View> betViews = new ArrayList<>();
    public final ArrayList<TextView> countdownViews = new ArrayList<>();
    public final ArrayList<TextView> betButtonViews = new ArrayList<>();
    /**
     * Last list shown; only its first element's code is compared with new results.
     */
    public List<CpGameResultInfoVO> lastResults;
    public List<GetLotteryPowerBean> powerList;

    /**
     * Packs the live id and the game into a LotteryBetEntity under the key that onViewCreated
     * reads back, and adds the dialog to the static lotteryDialogs list of
     * LiveRoomControlFragment.
     */
    public static SeDieGameDialogFragment newInstance(LiveGame game, long liveId) {
        SeDieGameDialogFragment dialog = new SeDieGameDialogFragment();
        Bundle args = new Bundle();
        LotteryBetEntity betEntity = new LotteryBetEntity();
        betEntity.setLiveId(liveId);
        betEntity.setChips(game);
        args.putParcelable("lottery bet key", betEntity);
        dialog.setArguments(args);
        LiveRoomControlFragment.lotteryDialogs.add(dialog);
        return dialog;
    }

    @Override
    public final void onThreeMinuteResult(long betId) {
        if (openButton != null) {
            openButton.postDelayed(refreshTask, 4000);
        }
    }

    /**
     * Sends the game name to the presenter's model; the response goes to the presenter through a
     * ListResultCallback.
     */
    public final void requestLotteryData() {
        if (System.currentTimeMillis() - 0 > 3000) {
            HashMap<String, Object> params = BaseRequest.buildParams();
            params.put("name", gameName);
            ((LotteryResultModel) presenter.model).loadResults(new ListResultCallback(presenter), params);
        }
    }

    /**
     * Resets the retry budget even when the list is empty. A null or empty list changes nothing
     * else, and a first result with an empty code updates lastResults but leaves the prize strip
     * as it was.
     */
    public final void showResults(List<CpGameResultInfoVO> results) {
        retryCount = 2;
        if (results != null && !results.isEmpty()) {
            lastResults = results;
            CpGameResultInfoVO currentResult = results.get(0);
            if (!TextUtils.isEmpty(currentResult.getCode())) {
                sortedBets.clear();
                // sortSeDie fills sortedBets from the code string; the list is cleared first so
                // old entries never mix with new ones.
                CpFactory.sortSeDie(currentResult.getCode(), sortedBets);
                prizeAdapter.setNewInstance(sortedBets);
                prizeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * index must be a valid position in betViews. Indexes 0 to 3 use the zj backgrounds and 4 and
     * above use the pb ones, each in a checked or unchecked form.
     */
    public final void updateBetView(int index) {
        View betView = betViews.get(index);
        GetLotteryPowerBean bet = (GetLotteryPowerBean) betView.getTag();
        if (index <= 3) {
            betView.setBackgroundResource(bet.isCheck() ? R.drawable.sedie_check_zj : R.drawable.sedie_uncheck_zj);
        } else {
            betView.setBackgroundResource(bet.isCheck() ? R.drawable.sedie_check_pb : R.drawable.sedie_uncheck_pb);
        }
        // A fresh item is built on each call. Its id is the bet id as a string, the key that
        // onMinuteTabSelected later matches on.
        MinuteTabItem vo = new MinuteTabItem();
        vo.setId(String.valueOf(bet.getId()));
        vo.setTitle(bet.getPlayName());
        vo.setOdds(bet.getLines());
        vo.setType(bet.getType());
        vo.setType_text(bet.getLotteryType());
        vo.setType_text_show(game.getChinese());
        vo.setChineseTitle(bet.getLotteryType());

        // The manager's selection follows the bet's check flag, so the flag must be set before
        // this method is called.
        if (bet.isCheck()) {
            BetSelectionManager.BetSelectionManagerHolder.instance.select(vo);
        } else {
            BetSelectionManager.BetSelectionManagerHolder.instance.deselect(vo);
        }
    }

    /**
     * pendingCount in the shared manager is used as an index into chipsVOS to choose the current
     * chip. The chip's image and value are shown, and the value is then written as betMoney into
     * every selected item.
     */
    public final void refreshChips() {
        if (!isAdded()) return;

        codeBgView.setImageResource(LiveGame.chipsVOS().get(BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount).resId);
        String chipValue = String.valueOf(LiveGame.chipsVOS().get(BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount).value);

        // chip image grows with the number of digits of its value
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) codeBgView.getLayoutParams();
        // 40 dp is kept for one-digit values and for anything over five digits; for example a
        // value of 1000 has four characters and gets 64 dp.
        int sizeDp = DensityUtils.dp2px(requireActivity(), 40);
        switch (chipValue.length()) {
            case 5:
                sizeDp = DensityUtils.dp2px(requireActivity(), 84);
                break;
            case 4:
                sizeDp = DensityUtils.dp2px(requireActivity(), 64);
                break;
            case 3:
                sizeDp = DensityUtils.dp2px(requireActivity(), 54);
                break;
            case 2:
                sizeDp = DensityUtils.dp2px(requireActivity(), 48);
                break;
        }

        params.height = sizeDp;
        params.width = sizeDp;
        codeBgView.setLayoutParams(params);
        codeText.setText(chipValue);
        // Each returned item is looked up again by id in the manager's selectedItems map, and the
        // chip value is set on that stored entry.
        ArrayList<MinuteTabItem> betItems = BetSelectionManager.BetSelectionManagerHolder.instance.getSelectedItems(isSpecialLottery);
        for (int i = 0; i < betItems.size(); i++) {
            MinuteTabItem vo = betItems.get(i);
            String id = vo.getId();
            MinuteTabItem item = BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.containsKey(id) ? BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.get(id) : null;
            item.betMoney = chipValue;
        }
    }

    @Override
    public final void onResultsReceived(List<CpGameResultInfoVO> results) {
        if (lastResults != null && lastResults.size() > 0) {
            if (results != null && results.size() > 0) {
                if (TextUtils.equals(lastResults.get(0).getCode(), results.get(0).getCode())) {
                    if (retryCount > 0) {
                        if (openButton != null) {
                            openButton.postDelayed(refreshTask, 4000);
                        }
                        retryCount--;
                    }
                } else {
                    showResults(results);
                }
            }
        } else {
            showResults(results);
        }
    }

    @Override
    public final void onRequestFailed(CharSequence error) {
        super.onRequestFailed(error);
        if (retryCount > 0) {
            if (openButton != null) {
                openButton.postDelayed(refreshTask, 2000);
            }
            retryCount--;
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.rtvBet) {
            // The order is betting closed, then no selection (with a toast), then balance, then
            // the 1 s tap guard. lastBetTime is only updated once all the checks have passed.
            if (checkBettingClosed()) return;
            if (BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.size() == 0) {
                showToastTip(false, getString(R.string.bet_item_less));
                return;
            }
            if (!checkBalance()) return;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBetTime < 1000) return;
            lastBetTime = currentTime;

            // The confirm dialog gets its own entity with enterForm 2 and times 1, and the live id
            // taken from this dialog's entity.
            LotteryBetEntity entity = new LotteryBetEntity();
            entity.setEnterForm(2);
            entity.setChips(game);
            entity.setTimes(1);
            entity.setLiveId(betEntity.getLiveId());
            ConfirmBetListDialogFragment confirmDialog = ConfirmBetListDialogFragment.newInstance(entity);
            if (confirmDialog.isAdded()) return;
            confirmDialog.show(requireActivity().getSupportFragmentManager(), "ConfirmBetListDialogFragment");
            // The confirm listener is attached after show; its behaviour lives in o0_2.
            confirmDialog.onConfirmListener = new o0_2(this, 20);
        }
        if (vId == R.id.rtvRecharge) {
            RechargeNewActivity.RechargeLauncher.start(requireActivity());
        }
        if (vId == R.id.ivCode_bg || vId == R.id.tvCode) {
            // Both chip views stop taking taps, so quick repeated taps open only one CodeDialog.
            // The action posted 2 s later and the dismiss listener are given this fragment.
            codeText.setClickable(false);
            codeBgView.setClickable(false);
            codeText.postDelayed(new SeDieDelayedAction(this, 0), 2000);
            CodeDialog dialog = CodeDialog.newInstance(4);
            if (!dialog.isAdded()) {
                dialog.setDismissListener(new SeDieDismissListener(this));
                dialog.show(requireActivity().getSupportFragmentManager(), CodeDialog.class.getSimpleName());
            }
        }
        if (vId == R.id.tvOpen) {
            // The history dialog is chosen by the game's name; a name not in this list opens
            // nothing.
            if ("txssc".equals(game.getName())) {
                LotteryHistoryDialog3 dialog = LotteryHistoryDialog3.newInstance(game.getName(), game.getChinese());
                if (!dialog.isAdded()) {
                    dialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog3.class.getSimpleName());
                }
            } else if ("jsks".equals(game.getName())) {
                LotteryHistoryDialog2 dialog = LotteryHistoryDialog2.newInstance(game.getName(), game.getChinese());
                if (!dialog.isAdded()) {
                    dialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog2.class.getSimpleName());
                }
            } else if ("pk10".equals(game.getName())) {
                LotteryHistoryDialog dialog = LotteryHistoryDialog.newInstance(game.getName(), game.getChinese());
                if (!dialog.isAdded()) {
                    dialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog.class.getSimpleName());
                }
            } else if ("yflhc".equals(game.getName())) {
                CpHistoryFragment dialog = CpHistoryFragment.newInstance(game.getName(), game.getChinese());
                if (!dialog.isAdded()) {
                    dialog.show(requireActivity().getSupportFragmentManager(), CpHistoryFragment.class.getSimpleName());
                }
            } else if ("sd".equals(game.getName())) {
                // For "sd" the history dialog is built here with lotteryName and nickName
                // arguments instead of a factory method.
                String name = game.getName();
                String chinese = game.getChinese();
                CpHistoryDialog2 dialog = new CpHistoryDialog2();
                Bundle args = new Bundle();
                args.putString("lotteryName", name);
                args.putString("nickName", chinese);
                dialog.setArguments(args);
                if (!dialog.isAdded()) {
                    dialog.show(requireActivity().getSupportFragmentManager(), CpHistoryDialog2.class.getSimpleName());
                }
            }
        }
        if (vId == R.id.ivWanfa) {
            // The help dialog opens only when the game has a play-method text.
            if (!StringUtils.isEmpty(game.getPlayMethod())) {
                HelpDialog dialog = HelpDialog.newInstance(game.getPlayMethod(), game.getChinese());
                if (!dialog.isAdded()) {
                    dialog.show(requireActivity().getSupportFragmentManager(), HelpDialog.class.getSimpleName());
                }
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog uses the DialogDefault style, and the presenter sets up its window.
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        presenter.initDialogWindow(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_se_die, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Removing refreshTask keeps a pending refresh from running after the views are gone.
        // Clearing the shared selection means the next betting dialog starts with nothing chosen.
        openButton.removeCallbacks(refreshTask);
        isSpecialLottery = false;
        WeakReference<Activity> activityRef = CommonApp.activityRef;
        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
        AppIMManager.ins().removeMessageReceivedListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView prizeRecycler = view.findViewById(R.id.rvOpenPrize);
        countdownView = view.findViewById(R.id.tvCountDown);
        statusView = view.findViewById(R.id.tvCountDownT);
        openButton = view.findViewById(R.id.tvOpen);
        ImageView wanfaIcon = view.findViewById(R.id.ivWanfa);
        openButton.setOnClickListener(this);
        wanfaIcon.setOnClickListener(this);
        goldCoinView = view.findViewById(R.id.tvGoldCoin);
        refreshGoldCoin();

        TextView gameTitleView = view.findViewById(R.id.tvGameTitle);
        codeText = view.findViewById(R.id.tvCode);
        codeBgView = view.findViewById(R.id.ivCode_bg);
        codeText.setOnClickListener(this);
        codeBgView.setOnClickListener(this);
        ImageView cpIcon = view.findViewById(R.id.ivCp);
        hintView = view.findViewById(R.id.rtvBet);
        hintView.setOnClickListener(this);
        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);

        if (getArguments() == null) {
            dismiss();
            return;
        }
        betEntity = getArguments().getParcelable("lottery bet key");
        if (betEntity == null) {
            dismiss();
            return;
        }
        game = betEntity.getChips();
        if (game == null) {
            dismiss();
            return;
        }
        gameName = game.getName();
        // With no icon URL, the game's bundled drawable is used instead.
        if (TextUtils.isEmpty(game.getIcon())) {
            cpIcon.setImageResource(game.resId);
        } else {
            ImageLoader.loadImage(requireContext(), game.getIcon(), cpIcon);
        }

        // lotteryTitle is a static field, so the title is shared by all MinuteTabItem users until
        // another dialog sets it.
        MinuteTabItem.lotteryTitle = game.getChinese();
        gameTitleView.setText(game.getChinese());
        // isSpecialLottery is true only for "js11" and "jx11" and is passed to getSelectedItems in
        // refreshChips.
        isSpecialLottery = "js11".equals(game.getName()) || "jx11".equals(game.getName());
        prizeAdapter = new PrizeShowAdapter(new ArrayList<>(), gameName);
        prizeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        prizeRecycler.setAdapter(prizeAdapter);
        // The chip must be laid out before any bet is chosen so that refreshChips can set betMoney
        // on every selection.
        refreshChips();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", gameName);
        requestLotteryData();

        // The callback gets this fragment and the root view. The bet-option request always sends
        // the name "sd", not gameName, and is tagged "tgcp_live".
        JsonCallback<List<GetLotteryPowerBean>> callback = new SeDieLotteryPowerCallback(this, view);
        String url = ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower";
        callback.setUrlTag("tgcp_live");
        params = BaseRequest.buildParams();
        params.put("name", "sd");
        BaseRequest.post("", url, params, callback);
        long threeTime = 0;
        // The countdown starts from the remaining time kept in LiveRoomControlFragment's static
        // fields, using the three-minute value when the entity is marked three-minute.
        if (betEntity != null && betEntity.isThreeMinute()) {
            threeTime = LiveRoomControlFragment.threeMinuteRemaining;
        } else {
            threeTime = LiveRoomControlFragment.oneMinuteRemaining;
        }
        startCountdown(threeTime);
    }

    @Override
    public final void onMinuteTabSelected(MinuteTabItem select) {
        for (int i = 0; i < betViews.size(); i++) {
            GetLotteryPowerBean bet = (GetLotteryPowerBean) betViews.get(i).getTag();
            if (select.getId().equals(String.valueOf(bet.getId()))) {
                bet.setCheck(false);
                updateBetView(i);
                break;
            }
        }
    }

    @Override
    public final void onCountdownFinish() {
        // When the countdown ends, results are fetched again 8 s later, which gives the draw time
        // to be published.
        openButton.postDelayed(refreshTask, 8000);
    }
}
