/*
 * Closes a tip dialog on the first noble screen and then drives the activity's presenter. The type
 * fixed at construction picks between reloading the activity's current level and moving to the
 * next one. The level field lives on the activity and is changed here in place.
 */
package app.noble;

import android.view.View;

import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.mine.activity.noble.MyNobleActivity;

import java.util.Objects;

import presenter.NoblePresenter;

public final class NobleCountClickListener implements TipDialog.TipDialogListener {
    public final int type;
    public final MyNobleActivity activity;

    public NobleCountClickListener(MyNobleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View button, TipDialog dialog) {
        int level;
        int defaultLevel = MyNobleActivity.DEFAULT_LEVEL;
        // Only type 0 reloads; every other value, not just 1, takes the load-more branch.
        switch (this.type) {
            case 0:
                MyNobleActivity activity = this.activity;
                // Throws NullPointerException before the dialog is dismissed if the activity is
                // null.
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // reload the current level
                ((NoblePresenter) activity.presenter).reload(activity.level);
                return;
            default:
                MyNobleActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                dialog.dismiss();
                // advance to the next level and load it
                level = ++activity2.level;
                ((NoblePresenter) activity2.presenter).loadMore(level);
                return;
        }
    }
}
