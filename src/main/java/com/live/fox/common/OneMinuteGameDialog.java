/*
 * Presents the one-minute game: the instance gets its model at creation and a static helper turns
 * a Dialog into a full-width bottom sheet with the one-minute game layout.
 */
package com.live.fox.common;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.live.fox.R;

import contract.OneMinuteGamePresenter;
import model.OneMinuteGameModel;

public final class OneMinuteGameDialog
        extends OneMinuteGamePresenter {
    {
        // Created in an instance initializer so the model exists before any presenter method runs.
        model = new OneMinuteGameModel();
    }

    /**
     * Call before showing; the no-title feature must be requested before setContentView.
     */
    public static void setupWindow(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_one_minutegame);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Bottom gravity together with the action sheet animation makes the dialog slide up from
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Applied after the size changes so the width and height set on lp are used.
        window.setAttributes(lp);
    }
}
