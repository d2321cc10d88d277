/*
 * Shows a level-up notice with an icon and a congratulation line for either an anchor or a user.
 * setLevel stores the level and role, and redraws at once only when the views are ready; otherwise
 * onViewCreated applies the stored values through updateTip. The ready flag is set when views are
 * bound and cleared on dismiss, so a call after dismissal just stores the values.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;

import util.AppUtils;

public class LevelUpDialog extends DialogFragment implements View.OnClickListener {

    public ImageView iconView;

    public TextView tipView;
    public int level;
    public TextView cancelView;
    public boolean isAnchor;

    /**
     * True from onViewCreated until dismiss; decides whether setLevel redraws immediately.
     */
    public boolean ready = false;

    public static LevelUpDialog newInstance() {
        LevelUpDialog fragment = new LevelUpDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void dismiss() {
        ready = false;
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtils reports as a fast double click are dropped.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the dialog built by the base class, clears its window background so only the layout
        // itself is drawn, and sets the window's enter and exit animation style.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return inflater.inflate(R.layout.dialog_levelup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ready = true;
        iconView = view.findViewById(R.id.iv_);
        tipView = view.findViewById(R.id.tv_leveltip);
        cancelView = view.findViewById(R.id.tv_cancel);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        updateTip();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = e_2.b(manager, manager);
        transaction.add(this, tag);
        // Committing with state loss allowed means showing after the host has saved its state does
        // not throw, though the added fragment may not be restored later.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Does nothing until the fragment is attached and the views are bound. Example: level 5 as an
     * anchor shows the congratGrading text followed by 5.
     */
    public void updateTip() {
        if (!this.isAdded()) {
            return;
        }
        if (iconView != null) {
            if (isAnchor) {
                iconView.setImageResource(R.drawable.levelup_anchor_ic);
                tipView.setText(getString(R.string.congratGrading) + level);
            } else {
                iconView.setImageResource(R.drawable.levelup_user_ic);
                tipView.setText(getString(R.string.congratGrad) + level);
            }
        }
    }

    public void setLevel(int level, boolean isAnchor) {
        this.level = level;
        this.isAnchor = isAnchor;
        if (ready) {
            updateTip();
        }
    }

}
