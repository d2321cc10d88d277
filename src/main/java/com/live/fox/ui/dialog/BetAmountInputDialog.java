/*
 * Shows a centred dialog where the user types an integer bet amount for one selected bet item.
 * newInstance packs key, position and mixed into the arguments, and onCreateDialog copies them
 * into fields before the view is built. The OK button runs onClick. onClick checks that the amount
 * lies in 5..100000, then writes it as betMoney on the MinuteTabItem found under key in the shared
 * BetSelectionManager. It uses resultItems when mixed is true and selectedItems otherwise. On
 * dismiss, the position is reported to the listener if one is set.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.live.fox.R;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.svga.BetSelectionManager;
import app.state.UserConfig;
import display.DensityUtils;
import display.ScreenUtils;
import base.BaseDialogFragment;

/**
 * 输入投注金额弹窗
 */
public class BetAmountInputDialog extends BaseDialogFragment implements View.OnClickListener {

    public AppCompatEditText inputEditText;
    public String key;
    /**
     * Defaults to -1 when the argument is missing, and is passed unchanged to the listener on
     * dismiss.
     */
    public int position;
    public Dialog dialog;
    /**
     * Chooses which BetSelectionManager map the key is looked up in.
     */
    public boolean mixed;

    /**
     * When this is null, dismissing the dialog notifies no one.
     */
    public OnPositionDismissListener listener;

    /**
     * The values must travel in the arguments rather than in fields so that onCreateDialog can
     * read them back, including after the fragment is recreated.
     */
    public static BetAmountInputDialog newInstance(int position, String key, boolean mixed) {
        BetAmountInputDialog fragment = new BetAmountInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putInt("position", position); // 保存位置
        bundle.putBoolean("mixed", mixed); // 保存混合盘标识
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rtvInputOk) {  // 确定
            String inputedMoney = inputEditText.getText().toString();
            // An empty box shows the "cannot be empty" toast and keeps the dialog open.
            if (TextUtils.isEmpty(inputedMoney)) {
                showToastTip(false, getString(R.string.canNotEmpty));
                return;
            }
            // The length of the text is not checked before parsing, so non-digit text or a value
            // beyond the int range is reported with the range message.
            int tempMoney;
            try {
                tempMoney = Integer.parseInt(inputedMoney);
            } catch (NumberFormatException e) {
                showToastTip(false, getString(R.string.betRange));
                return;
            }
            BaseInfo baseInfo = UserConfig.baseInfo;
            // Both bounds are inclusive: 5 and 100000 pass, while 4, 100001 and a parsed "-3" show
            // the range toast and keep the dialog open.
            if (tempMoney < 5 || tempMoney > 100000) {
                showToastTip(false, getString(R.string.betRange));
                return;
            }
            Bundle bundle = getArguments();
            // A valid amount closes the dialog only when arguments exist and key is non-empty;
            // otherwise the dialog stays open with no message.
            if (bundle != null && !TextUtils.isEmpty(key)) {
                MinuteTabItem minuteTabItem = null;
                if (mixed) {
                    minuteTabItem = BetSelectionManager.BetSelectionManagerHolder.instance.resultItems.get(key);
                } else {
                    minuteTabItem = BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.get(key);
                }
                // If the key is not in the chosen map, nothing is stored, but the dialog is still
                // dismissed.
                if (minuteTabItem != null) {
                    // The stored text is the parsed value, so an input of "0050" is saved as "50".
                    minuteTabItem.betMoney = String.valueOf(tempMoney);
                }
                dismiss();
            }
        }
    }

    /**
     * Reads the arguments here so that key, position and mixed are set before onViewCreated and
     * any click. The defaults are an empty key, position -1 and false.
     */
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true); // 点击外部可关闭

        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString("key", "");
            position = bundle.getInt("position", -1); // 获取位置
            mixed = bundle.getBoolean("mixed", false);
        }
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input, container, false);
    }

    /**
     * The listener is called after the base class has finished its dismiss handling, and it runs
     * for every dismiss, including outside taps.
     */
    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onPositionDismiss(position);
        }
    }

    /**
     * Resizes the window on each resume, so the size is reapplied after the dialog returns to the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // 设置布局参数
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Screen width minus 60dp; for example, on a 1080px-wide screen where 60dp is 180px,
            // the dialog is 900px wide.
            params.width = ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dp2px(requireContext(), 60.0F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER); // 设置弹窗在屏幕中心显示
            window.setBackgroundDrawableResource(R.color.transparent); // 设置背景透明
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(params);
        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputEditText = view.findViewById(R.id.acetInput);
        View rtvInputOk = view.findViewById(R.id.rtvInputOk);
        // Only the OK button has a listener; cancelling is done by tapping outside, which
        // onCreateDialog allows.
        rtvInputOk.setOnClickListener(this);
    }

    // 位置回调接口
    public interface OnPositionDismissListener {
        /**
         * Receives the position given to newInstance, or -1 if none was stored.
         */
        void onPositionDismiss(int position);
    }
}
