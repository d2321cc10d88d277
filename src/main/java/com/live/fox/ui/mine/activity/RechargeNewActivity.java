package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.data.entity.SupportBankEntity;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.CommonDialog;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BackgroundTask;
import app.net2.BaseRequest;
import app.state.UserConfig;
import app.support.ApiConfig;
import display.DensityUtils;
import util.ClickUtils;
import qrcode.QrCodeGenerator;

/**
 * Recharge screen: the pay channels come from the server; an online channel (type below 7) is paid
 * by picking an amount and opening the returned pay page, a bank transfer (type 9 / pay mode 7) or
 * USDT deposit (pay mode 8) shows the receiving account and submits the transfer details.
 * The listeners of this package (RechargeNew*, Bank*, Amount*, Pay*Callback ...) work on the public
 * fields below.
 */
public class RechargeNewActivity extends BaseHeadActivity {

    /** Read by the shared tip-dialog lambdas; no meaning of its own. */
    public static int initFlag = 0;

    public User user;

    // Channels and products
    public final List<RechargeNewChannel> channelList = new ArrayList<>();
    /** Same list as {@link #channelList}; RechargeConfirmListener reads the submit url from it. */
    public final List<RechargeNewChannel> dataList = channelList;
    /**
     * onChannelSelected sets selectedChannel, selectedChannelIndex and channelPosition to the same
     * position; requests index channelList with selectedChannelIndex.
     */
    public int selectedChannel = 0;
    public int selectedChannelIndex = 0;
    public int channelPosition = 0;
    /**
     * -1 means no fixed amount is picked; onChannelSelected resets both indexes to -1 on every
     * channel switch.
     */
    public int selectedMoneyIndex = -1;
    public int selectedProductIndex = -1;
    public String selectedCode = "";
    public String productCode = "";
    /** 7 = bank transfer, 8 = USDT, other values = online pay. */
    public int payMode = 0;
    /** Channel type of the selected channel (8 USDT, 9 bank transfer). */
    public int rechargeType = 0;

    // Receiving accounts
    public final List<BankInfo> bankInfoList = new ArrayList<>();
    /** Same list as {@link #bankInfoList}; the bank tabs index into it. */
    public final List<BankInfo> bankList = bankInfoList;
    public List<BankInfo> usdtBankList = new ArrayList<>();
    public List<SupportBankEntity> supportBanks = new ArrayList<>();
    public SupportBankEntity selectedSupportBank;
    /** The support bank chosen for the pay page (RechargeConfirmListener sends its bank). */
    public SupportBankEntity bankInfo = new SupportBankEntity();
    public int selectedBankIndex = 0;
    public int selectedTabIndex = 0;

    // Card (scratch card) recharge
    public String rechargeTypeCode = "";
    public String serialNumber = "";
    public String pinNumber = "";
    /**
     * Carrier the card form starts with.
     */
    public String cardCarrier = "VIETTEL";

    /**
     * qrBitmap holds the most recently encoded QR code.
     */
    public Bitmap qrBitmap;
    public Bitmap qrCodeBitmap;

    // Views
    public SmartRefreshLayout refreshLayout;
    public RecyclerView channelRecycler;
    public RecyclerView moneyRecycler;
    public RecyclerView supportBankRecycler;
    public GridLayoutManager amountLayoutManager;
    public ChannelAdapter channelAdapter;
    /** The channel list adapter, refreshed after a channel switch. */
    public ChannelAdapter amountAdapter;
    public MoneyAdapter moneyAdapter;
    public SupportBankAdapter supportBankAdapter;
    public TextView amountInput;
    public View customAmountView;
    public EditText customAmountInput;
    public TextView moneyText;
    public TextView depositRangeText;
    public TextView maxAmountView;
    public View usdtLayout;
    public EditText usdtInput;
    public TextView usdtView;
    public View transferLayout;
    public EditText nameInput;
    public EditText thirdOrderInput;
    public EditText cardNoInput;
    public EditText bankNameInput;
    public EditText trueNameInput;
    public EditText transferNameInput;
    public EditText transferAmountInput;
    public EditText transferRemarkInput;
    public TabLayout bankTabLayout;
    public View bankInfoLayout;
    public View bankEmptyView;
    public TextView bankNameView;
    public TextView bankNumberView;
    public TextView bankOwnerView;
    public ImageView imageView;
    public View submitButton;
    public CommonDialog commonDialog;
    /** The dialog the dialog listeners dismiss; the same instance as {@link #commonDialog}. */
    public CommonDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_new);
        setTitleWithPadding(getString(R.string.recharge), true);
        user = UserManager.getInstance().getUser();
        commonDialog = new CommonDialog();
        // Both fields refer to the one dialog, so dismissing through either closes the same
        // instance.
        dialog = commonDialog;

        refreshLayout = findViewById(R.id.refresh_layout);
        channelRecycler = findViewById(R.id.rv_channel);
        moneyRecycler = findViewById(R.id.rv_money);
        supportBankRecycler = findViewById(R.id.rv_support_bank);
        amountInput = findViewById(R.id.et_amount);
        customAmountView = findViewById(R.id.layout_custom_amount);
        customAmountInput = findViewById(R.id.et_custom_amount);
        moneyText = findViewById(R.id.tv_money);
        depositRangeText = findViewById(R.id.tv_deposit_range);
        maxAmountView = findViewById(R.id.tv_max_amount);
        usdtLayout = findViewById(R.id.layout_usdt);
        usdtInput = findViewById(R.id.et_usdt);
        usdtView = findViewById(R.id.tv_usdt);
        transferLayout = findViewById(R.id.layout_transfer);
        nameInput = findViewById(R.id.et_name);
        thirdOrderInput = findViewById(R.id.et_third_order);
        cardNoInput = findViewById(R.id.et_card_no);
        bankNameInput = findViewById(R.id.et_bank_name);
        trueNameInput = findViewById(R.id.et_true_name);
        transferNameInput = findViewById(R.id.et_transfer_name);
        transferAmountInput = findViewById(R.id.et_transfer_amount);
        transferRemarkInput = findViewById(R.id.et_transfer_remark);
        bankTabLayout = findViewById(R.id.tab_bank);
        bankInfoLayout = findViewById(R.id.layout_bank_info);
        bankEmptyView = findViewById(R.id.tv_bank_empty);
        bankNameView = findViewById(R.id.tv_bank_name);
        bankNumberView = findViewById(R.id.tv_bank_number);
        bankOwnerView = findViewById(R.id.tv_bank_owner);
        imageView = findViewById(R.id.iv_qrcode);
        submitButton = findViewById(R.id.btn_submit);

        channelRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        channelAdapter = new ChannelAdapter(channelList);
        // An alias of channelAdapter, so refreshing either redraws the channel strip.
        amountAdapter = channelAdapter;
        channelAdapter.setOnItemClickListener(new MultiClickListener(this, 9));
        channelRecycler.setAdapter(channelAdapter);

        // Fixed amounts are laid out three per row.
        amountLayoutManager = new GridLayoutManager(this, 3);
        moneyRecycler.setLayoutManager(amountLayoutManager);
        // Starts empty; onChannelSelected fills it with the selected channel's products.
        moneyAdapter = new MoneyAdapter(new ArrayList<>());
        // Mode 1 handles taps on the amount grid; the support-bank list uses mode 0.
        moneyAdapter.setOnItemClickListener(new RechargeNewItemClickListener(this, 1));
        moneyRecycler.setAdapter(moneyAdapter);

        supportBankRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        supportBankAdapter = new SupportBankAdapter(new ArrayList<>());
        supportBankAdapter.setOnItemClickListener(new RechargeNewItemClickListener(this, 0));
        supportBankRecycler.setAdapter(supportBankAdapter);

        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        customAmountInput.addTextChangedListener(new AmountInputWatcher(this));
        findViewById(R.id.iv_kefu).setOnClickListener(new RechargeNewClickListener(this, 0));
        bankNumberView.setOnClickListener(new RechargeNewClickListener(this, 2));
        imageView.setOnClickListener(new RechargeNewClickListener(this, 3));
        submitButton.setOnClickListener(v -> onSubmitClick(v));
        refreshLayout.setOnRefreshListener(new RechargeRefreshListener(this));

        loadChannelList();
        loadSupportBanks();
    }

    /** Reloads the pay channels; the first one is selected. */
    public void loadChannelList() {
        showLoadingDialog();
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/order/pay/config/list", BaseRequest.buildParams(),
                new com.live.fox.common.JsonCallback<List<RechargeNewChannel>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<RechargeNewChannel> data) {
                        // The loading dialog and the refresh indicator are closed on every reply,
                        // before the code check, so a failure leaves neither showing.
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // Cleared only after a successful code, so a failed reload keeps the
                        // channels already shown.
                        channelList.clear();
                        if (data != null) {
                            channelList.addAll(data);
                        }
                        // With no channels nothing is selected and the empty view is shown.
                        if (channelList.isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                            return;
                        }
                        // Exactly one channel ends up checked: the first.
                        for (int i = 0; i < channelList.size(); i++) {
                            channelList.get(i).setCheck(i == 0);
                        }
                        selectedChannel = 0;
                        // The type of channel 0 decides the pay mode and which input blocks show.
                        onChannelSelected(0, channelList.get(0).getType());
                        channelAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Loads the receiving accounts of the selected channel; BankListCallback2 fills the tabs. */
    public void loadBankList() {
        // Nothing to load before the channel list has arrived.
        if (channelList.isEmpty()) {
            return;
        }
        HashMap<String, Object> params = BaseRequest.buildParams();
        // Receiving accounts are requested by the selected channel's type.
        params.put("payType", channelList.get(selectedChannelIndex).getType());
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/order/pay/config/bankList", params, new BankListCallback2(this));
    }

    /** Loads the banks the online channels can pay from (BankListCallback stores them). */
    public void loadSupportBanks() {
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/order/pay/config/supportBank", BaseRequest.buildParams(),
                new BankListCallback(this));
    }

    /**
     * Shows the products and the input block of the channel at position; type 9 is a bank
     * transfer, 8 a USDT deposit, 5 hides the custom amount.
     */
    public void onChannelSelected(int position, int type) {
        selectedChannel = position;
        selectedChannelIndex = position;
        channelPosition = position;
        // A channel switch drops the previous product, amount, bank and tab choices.
        selectedProductIndex = -1;
        selectedMoneyIndex = -1;
        selectedBankIndex = 0;
        selectedTabIndex = 0;
        rechargeType = type;
        // Type 9 gives pay mode 7 (transfer), type 8 gives 8 (USDT), every other type gives 0
        // (online).
        payMode = type == 9 ? 7 : (type == 8 ? 8 : 0);
        RechargeNewChannel channel = channelList.get(position);
        moneyAdapter.selectedPosition = -1;
        moneyAdapter.setList(channel.getConfigPayProducts());
        // Type 5 offers only the fixed amounts, so the custom amount block is hidden.
        customAmountView.setVisibility(type == 5 ? View.GONE : View.VISIBLE);
        // The same lowest and highest bounds are enforced in onSubmitClick.
        depositRangeText.setText(getString(R.string.recharge_range, ClickUtils.formatAmount(channel.getLowest()),
                ClickUtils.formatAmount(channel.getHighest())));
        usdtLayout.setVisibility(payMode == 8 ? View.VISIBLE : View.GONE);
        // The transfer form shows for both bank transfer and USDT.
        transferLayout.setVisibility(payMode == 7 || payMode == 8 ? View.VISIBLE : View.GONE);
        // The support-bank picker appears only for online channels.
        supportBankRecycler.setVisibility(payMode == 0 ? View.VISIBLE : View.GONE);
        // The previous receiving accounts are cleared, and the empty view stays until a bank list
        // reply fills them.
        bankInfoList.clear();
        bankTabLayout.removeAllTabs();
        bankInfoLayout.setVisibility(View.GONE);
        bankEmptyView.setVisibility(View.VISIBLE);
        if (payMode == 7 || payMode == 8) {
            loadBankList();
        } else if (supportBanks != null && !supportBanks.isEmpty()) {
            // The list is copied, but the entities are shared with supportBanks, so the check
            // flags set here show there as well.
            List<SupportBankEntity> banks = new ArrayList<>(supportBanks);
            for (int i = 0; i < banks.size(); i++) {
                banks.get(i).setCheck(i == 0);
            }
            supportBankAdapter.setList(banks);
            // The first bank is preselected; it also becomes bankInfo, which
            // RechargeConfirmListener sends.
            selectedSupportBank = banks.get(0);
            bankInfo = selectedSupportBank;
        }
    }

    /** Shows one receiving account: bank, number, holder and, for USDT, the address as a QR code. */
    public static void showBankInfo(RechargeNewActivity activity, BankInfo info) {
        // A null account leaves the current display as it is.
        if (info == null) {
            return;
        }
        activity.bankEmptyView.setVisibility(View.GONE);
        activity.bankInfoLayout.setVisibility(View.VISIBLE);
        activity.bankNameView.setText(info.getBankName());
        activity.bankNumberView.setText(info.getCardNo());
        activity.bankOwnerView.setText(info.getTrueName());
        activity.bankNameView.setOnClickListener(new BankCopyListener(info, activity, 1));
        activity.bankNumberView.setOnClickListener(new BankCopyListener(info, activity, 0));
        // Drawn for every account shown: the QR always encodes the card number, which for USDT is
        // the address.
        activity.drawQrCode(info.getCardNo());
    }

    /** Shows the account picked in the support-bank list (USDT chains). */
    public void updateBankInfo(BankInfo info) {
        showBankInfo(this, info);
    }

    /** First USDT chain: its address is shown as the deposit target. */
    public void selectUsdtBank(BankInfo info) {
        selectedBankIndex = 0;
        updateBankInfo(info);
    }

    /** Shows the USDT block and the gold the typed USDT amount buys at the channel rate. */
    public void refreshUsdtView() {
        usdtLayout.setVisibility(View.VISIBLE);
        transferLayout.setVisibility(View.VISIBLE);
        supportBankRecycler.setVisibility(View.VISIBLE);
    }

    /** Encodes text as a QR code off the main thread; BackgroundTask 3 puts it in imageView. */
    public void drawQrCode(String text) {
        // Empty text clears the image, so the previous account's code does not stay on screen.
        if (TextUtils.isEmpty(text)) {
            imageView.setImageBitmap(null);
            return;
        }
        // A 160dp square, e.g. 480px at density 3.
        int size = DensityUtils.dp2px(this, 160);
        // Encoding runs on a plain thread; only the image update goes back through runOnUiThread.
        new Thread(() -> {
            Bitmap bitmap = QrCodeGenerator.createQrCode(size, text);
            // A null result leaves the previous image in place.
            if (bitmap != null) {
                qrBitmap = bitmap;
                runOnUiThread(new BackgroundTask(3, this, bitmap));
            }
        }).start();
    }

    /**
     * Submit button: transfers and USDT deposits go through RechargeNewClickListener mode 1, online
     * channels confirm the typed or chosen amount first.
     */
    public void onSubmitClick(View v) {
        if (channelList.isEmpty()) {
            return;
        }
        // Transfer and USDT skip the amount checks below; mode 1 of RechargeNewClickListener
        // handles them.
        if (payMode == 7 || payMode == 8) {
            new RechargeNewClickListener(this, 1).onClick(v);
            return;
        }
        RechargeNewChannel channel = channelList.get(selectedChannelIndex);
        // Thousands separators are stripped before parsing, e.g. "1,000" becomes 1000.
        String text = customAmountInput.getText().toString().replace(",", "").trim();
        // A product is ordered only when the custom field is empty; a typed amount takes
        // precedence over a picked product.
        if (TextUtils.isEmpty(text) && selectedProductIndex >= 0) {
            submitRecharge(0, null);
            return;
        }
        if (TextUtils.isEmpty(text)) {
            showToastTip(false, getString(R.string.recharge_money_tip));
            return;
        }
        long amount = Long.parseLong(text);
        // Both bounds are inclusive: exactly lowest or highest is accepted.
        if (amount < channel.getLowest() || amount > channel.getHighest()) {
            showToastTip(false, getString(R.string.recharge_range, ClickUtils.formatAmount(channel.getLowest()),
                    ClickUtils.formatAmount(channel.getHighest())));
            return;
        }
        // E.g. at a ratio of 1000, 50000 buys 50.0 gold. exchangeRatio is never zero or negative.
        double gold = amount / exchangeRatio();
        // String.valueOf of a double, e.g. "50.0"; this text is what sectionGold carries.
        String goldText = String.valueOf(gold);
        // The same form as a fixed amount's (RechargeNewItemClickListener): formatted figures, Cancel and Confirm.
        DialogUtils.showConfirm(this, getString(R.string.sureCost) + ClickUtils.formatAmount(amount) + getString(R.string.yuanCharge)
                        + ClickUtils.formatAmount(gold) + getString(R.string.gold),
                new com.google.android.exoplayer2.extractor.flv.a_2(24), new ConfirmClickListener(this, goldText, amount));
    }

    /** Confirmed custom amount: order it with the gold it buys. */
    public void confirmRecharge(long amount, String originalGoldCoin) {
        // A plain map: submitRecharge merges it into its own buildParams map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("trueRmb", amount);
        params.put("sectionGold", originalGoldCoin);
        // A custom amount sends code 1, where a fixed product sends its own product code.
        params.put("code", 1);
        submitRecharge(1, params);
    }

    /**
     * Orders a recharge on the selected channel. With code 0 the selected product is ordered;
     * otherwise extra holds the amount fields. PayUrlCallback opens the returned pay page.
     */
    public void submitRecharge(int code, HashMap<String, Object> extra) {
        if (channelList.isEmpty()) {
            return;
        }
        RechargeNewChannel channel = channelList.get(selectedChannelIndex);
        HashMap<String, Object> params = BaseRequest.buildParams();
        if (code == 0) {
            // Checked against the current channel's products, since a channel switch resets the
            // index to -1.
            if (selectedProductIndex < 0 || selectedProductIndex >= channel.getConfigPayProducts().size()) {
                showToastTip(false, getString(R.string.recharge_money_tip));
                return;
            }
            RechargeNewChannel.ConfigPayProductsDTO product = channel.getConfigPayProducts().get(selectedProductIndex);
            params.put("code", product.getCode());
            params.put("trueRmb", product.getUserRmb());
            params.put("sectionGold", product.getGoldCoin());
        } else if (extra != null) {
            params.putAll(extra);
        }
        params.put("payFlag", channel.getPayFlag());
        params.put("payType", channel.getType());
        // supportBank is sent only once a support bank has been chosen.
        if (selectedSupportBank != null) {
            params.put("supportBank", selectedSupportBank.getBank());
        }
        // A channel's own submitUrl takes precedence over the default order endpoint.
        String url = TextUtils.isEmpty(channel.getSubmitUrl())
                ? ApiConfig.getBaseUrl() + "/order/pay/config/order" : channel.getSubmitUrl();
        // Disabled before posting, so a second tap cannot place a second order while the request
        // is pending.
        submitButton.setClickable(false);
        showLoadingDialog();
        BaseRequest.post("", url, params, new PayUrlCallback(this));
    }

    /** Verified bank-transfer or card submit (after the captcha): posts the filled params. */
    public void submitTransfer(HashMap<String, Object> params) {
        showLoadingDialog();
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/order/pay/config/transferOrder", params,
                new ValidateCallback.BindCardCallback(this));
    }

    /** Confirmed scratch-card recharge (RechargeSubmitListener): the reply text is shown as is. */
    public void submitCardRecharge(HashMap<String, Object> params) {
        showLoadingDialog();
        BaseRequest.post("", ApiConfig.getBaseUrl() + "/order/pay/config/cardOrder", params,
                new ErrorToastCallback(this));
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public double exchangeRatio() {
        try {
            // The currency setting is parsed as the gold rate. Non-numeric, zero, negative or NaN
            // text gives 1, so dividing by it is always defined.
            double ratio = Double.parseDouble(UserConfig.getCurrency());
            return ratio > 0 ? ratio : 1.0;
        } catch (NumberFormatException e) {
            return 1.0;
        }
    }

    public static void start(Context context) {
        RechargeLauncher.start(context);
    }

    /** Entry points used by the profile menu, game dialogs and the big spin. */
    public static final class RechargeLauncher {
        public static void start(Context context) {
            Intent intent = new Intent(context, RechargeNewActivity.class);
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public static void launch(Activity activity) {
            start(activity);
        }
    }

    /** Pay channels; the checked one is highlighted. */
    public static final class ChannelAdapter extends BaseQuickAdapter<RechargeNewChannel, BaseViewHolder> {
        public ChannelAdapter(List<RechargeNewChannel> data) {
            super(R.layout.item_recharge_channel, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RechargeNewChannel item) {
            holder.setText(R.id.tv_channel_name, item.getName());
            // The selected state on the name view is what highlights the checked channel.
            holder.getView(R.id.tv_channel_name).setSelected(item.isCheck());
        }
    }

    /** Fixed amounts of a channel; selectedPosition is the highlighted one. */
    public static final class MoneyAdapter extends BaseQuickAdapter<RechargeNewChannel.ConfigPayProductsDTO, BaseViewHolder> {
        public int selectedPosition = -1;

        public MoneyAdapter(List<RechargeNewChannel.ConfigPayProductsDTO> data) {
            super(R.layout.item_recharge_money, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RechargeNewChannel.ConfigPayProductsDTO item) {
            // The shown figure is userRmb divided by 100, followed by the currency symbol.
            holder.setText(R.id.tv_money_amount, item.getUserRmb() / 100 + " " + UserConfig.getCurrencySymbol());
            holder.setText(R.id.tv_money_gold, item.getGoldCoin() + getContext().getString(R.string.gold));
            // Highlighted when this item's position equals selectedPosition; -1 highlights none.
            holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
        }
    }

    /** Banks (or USDT chains) to pay from; the checked one is highlighted. */
    public static final class SupportBankAdapter extends BaseQuickAdapter<SupportBankEntity, BaseViewHolder> {
        public SupportBankAdapter(List<SupportBankEntity> data) {
            super(R.layout.item_support_bank, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SupportBankEntity item) {
            holder.setText(R.id.tv_support_bank, item.getBank());
            // The selected state on the bank name view is what highlights the checked bank.
            holder.getView(R.id.tv_support_bank).setSelected(item.isCheck());
        }
    }
}
