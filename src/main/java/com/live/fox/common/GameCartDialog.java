/*
 * Presents the game bet cart: a static helper sets up a bottom-sheet dialog window and another
 * totals the bet amounts. submitBet shows loading on the view, hands the bet map to the model, and
 * routes the reply to the view's success or error handler before hiding loading.
 */
package com.live.fox.common;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import model.BetModel;
import contract.GameCartPresenter;
import contract.GameCartView;
import model.GameCartModel;

public final class GameCartDialog
        extends GameCartPresenter {
    {
        // The model is created for every instance before any constructor body runs, so submitBet
        // can use it right away.
        model = new GameCartModel();
    }

    /**
     * Must be called before the dialog is shown, since requestWindowFeature has to come before
     * setContentView.
     */
    public static void setupWindow(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_game_cart);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A dim of 0.05 leaves the content behind the sheet almost fully visible.
        window.setDimAmount(0.05f);
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Applied last so the full-width, wrap-content size set on lp takes effect.
        window.setAttributes(lp);
    }

    /**
     * Sums betMoney times mutiple over every item with BigDecimal and rounds to a whole number;
     * for example 10×3 plus 2.5×2 gives 35, and an empty list gives "0".
     */
    public static String calculateTotal(List<MinuteTabItem> list) {
        BigDecimal total = new BigDecimal(0);
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                MinuteTabItem item = list.get(i);
                BigDecimal budget = new BigDecimal(item.betMoney);
                budget = budget.multiply(new BigDecimal(item.mutiple));
                total = total.add(budget);
            }
        }
        // HALF_DOWN rounds an exact half down, so a total of 12.5 becomes "12" while 12.6 becomes
        // "13".
        total = total.setScale(0,
                               RoundingMode.HALF_DOWN);
        return total.toString();
    }

    /**
     * The map holds the bet parameters and is passed to the model unchanged.
     */
    public void submitBet(HashMap<String, Object> map) {
        ((GameCartView) view).showLoading();
        ((BetModel) model)
                .placeBet(new JsonCallback<String>() {
                    // Both branches end by hiding the loading state shown before the request.
                    @Override
                    public void onSuccess(int code,
                                          String msg,
                                          String data) {
                        // Success needs code 0 and either "ok" or a msg contained
                        // in "success".
                        if (code == 0 && ("ok".equals(msg) || "success".contains(msg))) {
                            ((GameCartView) GameCartDialog.this.view).onBetSuccess();
                        }
                        else {
                            ((GameCartView) GameCartDialog.this.view).showError(msg);
                        }
                        ((GameCartView) GameCartDialog.this.view).hideLoading();
                    }
                },
                        map);
    }
}
