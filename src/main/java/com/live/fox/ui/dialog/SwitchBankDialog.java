/*
 * Shows a bottom sheet that fetches the user's bank list with a POST as soon as its view exists.
 * An adapter renders the list and highlights the card matching cardNo. Item taps go to
 * MultiClickListener with code 4, which is given this dialog. SwitchBankCallback reads the public
 * listener, calls it after a zero reply code, and then dismisses the dialog.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * Lists the user's bank cards (argument "cardNo" = the card in use); tapping another card makes it
 * the withdrawal card (MultiClickListener type 4), then {@link #listener} is told.
 */
public class SwitchBankDialog extends DialogFragment {

    /**
     * SwitchBankCallback fires this after a zero reply code, before the dialog dismisses itself.
     */
    public interface OnSuccessCallback {
        void onSuccess();
    }

    /**
     * Public so that SwitchBankCallback can read it. As a plain field it is lost if the system
     * recreates the dialog, and the success then reaches no one.
     */
    public OnSuccessCallback listener;
    /**
     * Starts as an empty string and is replaced only by a non-null value, because getString with a
     * default returns that default for both a missing and a null entry. convert relies on this for
     * its equals call.
     */
    public String cardNo = "";

    public final BaseQuickAdapter<BankInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<BankInfo, BaseViewHolder>(R.layout.item_my_bankcard) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, BankInfo item) {
                    // equals is called on cardNo, so only the row whose number matches gets the
                    // highlighted background. A BankInfo with a null number simply gets the plain
                    // one.
                    holder.getView(R.id.ll_p).setBackgroundResource(cardNo.equals(item.getCardNo())
                            ? R.drawable.bankbgb : R.drawable.shape_white_radius_20);
                    holder.setText(R.id.tv_bankname, item.getBankName());
                    holder.setText(R.id.tv_cardtopno, StringUtils.formatCardNo(item.getCardNo()));
                    ImageView logo = holder.getView(R.id.iv_);
                    ImageLoader.loadImage(getContext(), item.getLogs(), logo);
                }
            };

    public void setOnSuccessCallback(OnSuccessCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogDefault);
        if (getArguments() != null) cardNo = getArguments().getString("cardNo", "");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_switch_bank, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // The click listener is registered before any data arrives, so rows can be tapped as soon
        // as they appear.
        adapter.setOnItemClickListener(new MultiClickListener(this, 4));
        // The list is requested every time the view is created, including after recreation, with
        // only the common parameters from buildParams.
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/center-client/sys/user/bankList/Info",
                BaseRequest.buildParams(), new JsonCallback<List<BankInfo>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<BankInfo> data) {
                        // The reply can arrive after the dialog is gone. Without this check,
                        // getString below would throw on a detached fragment.
                        if (!isAdded()) return;
                        if (code != 0) {
                            ToastUtils.show(msg);
                        } else if (data == null || data.isEmpty()) {
                            ToastUtils.show(getString(R.string.noList));
                        } else {
                            // The data is copied into a new ArrayList, so the adapter holds its
                            // own mutable list, separate from the parsed reply.
                            adapter.setNewInstance(new ArrayList<>(data));
                        }
                    }
                });
    }
}
