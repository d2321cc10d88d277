/*
 * Shows a prompt dialog with an optional title, a description, up to two button rows and a code
 * input with a button, using dialog_tip2 when isBottom is true and dialog_tip otherwise. initView
 * binds the views, hides the title and description by default, and routes the confirm and cancel
 * clicks through ClickDispatcher2 with code 16 and ClickDispatcher with code 20. Callers then
 * reveal parts with setTitleText and showConfirm. updateButtonVisibility keeps the divider lines
 * consistent with the visible button rows. show does nothing while the owning activity is
 * finishing.
 */
package com.live.fox.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import com.live.fox.R;

public final class TipDialog extends Dialog {

    public TextView descView, titleView;

    public TextView confirmButton, cancelButton, codeButton;

    /**
     * showConfirm sets confirmListener.
     */
    public TipDialogListener confirmListener, cancelListener;

    public Activity activity;

    public RelativeLayout layout1, layout2;
    public LinearLayout rootLayout;
    public View line1View, line2View;
    public EditText codeInput;

    public TipDialog(Activity activity) {
        super(activity, R.style.CommonDialog);

        initView(activity, false);
    }

    /**
     * isBottom true selects the dialog_tip2 layout.
     */
    public TipDialog(Activity activity, Boolean isBottom) {
        super(activity, R.style.CommonDialog);

        initView(activity, isBottom);
    }

    /**
     * 显示隐藏按钮
     */
    public final void updateButtonVisibility() {
        if (layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.GONE) {
            line1View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.GONE);
        } else if (layout1.getVisibility() == View.GONE && layout2.getVisibility() == View.VISIBLE) {
            line1View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.GONE);
        } else if (layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.VISIBLE) {
            line1View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        } else {
            line1View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);

            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }
    }

    public final void initView(Activity activity, Boolean isBottom) {
        this.setCanceledOnTouchOutside(true);
        // Fills the screen, with the content centered vertically.
        this.getWindow().getAttributes().width = LinearLayout.LayoutParams.MATCH_PARENT;
        this.getWindow().getAttributes().height = LinearLayout.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Writes the modified attributes back so the new size and gravity take effect.
        this.getWindow().setAttributes(this.getWindow().getAttributes());
        if (activity != null) {
            this.setOwnerActivity(activity);
        }
        this.activity = activity;
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(isBottom ? R.layout.dialog_tip2 : R.layout.dialog_tip);

        descView = (TextView) this.findViewById(R.id.tv_des);
        titleView = (TextView) this.findViewById(R.id.tvPromptTitle);

        line1View = (View) this.findViewById(R.id.line_1);
        confirmButton = (TextView) this.findViewById(R.id.btn_1);
        line2View = (View) this.findViewById(R.id.line_2);
        cancelButton = (TextView) this.findViewById(R.id.btn_2);

        layout1 = (RelativeLayout) this.findViewById(R.id.rl_layout1);
        layout2 = (RelativeLayout) this.findViewById(R.id.rl_layout2);

        rootLayout = this.findViewById(R.id.rootView);

        codeInput = this.findViewById(R.id.etYZM);
        codeButton = this.findViewById(R.id.tvYZM);

        //init default
        titleView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);

        // Confirm clicks go through ClickDispatcher2 with code 16; cancel clicks go through
        // ClickDispatcher with code 20.
        confirmButton.setOnClickListener(new ClickDispatcher2(this, 16));

        cancelButton.setOnClickListener(new ClickDispatcher(this, 20));

    }

    public final void showConfirm(String confirm, TipDialogListener listener) {
        confirmButton.setText(confirm);
        layout1.setVisibility(View.VISIBLE);
        confirmListener = listener;
        this.setCanceledOnTouchOutside(true);
        updateButtonVisibility();
    }

    /**
     * Always makes the title visible; a null or empty title falls back to the dialog_words string.
     */
    public final void setTitleText(String title){
        titleView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(activity.getString(R.string.dialog_words));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // activity must be non-null here, even though initView accepts null.
        if (activity.isFinishing()==false) {
            super.show();
        }
    }

    /**
     * Callback for a button click; it receives the clicked view and this dialog.
     */
    public interface TipDialogListener {

        void onButtonClick(View v, TipDialog dialog);

    }

    /** A button listener written as onClick; the dialog calls it through onButtonClick. */
    public interface OnClickListener extends TipDialogListener {

        void onClick(View v, TipDialog dialog);

        @Override
        default void onButtonClick(View v, TipDialog dialog) {
            onClick(v, dialog);
        }
    }
}
