/*
 * Mirrors the first noble listener for the second noble activity. A button press dismisses the
 * dialog and either reloads the activity's current level or raises that level and loads it. The
 * level counter is shared state owned by the activity.
 */
package app.noble;

import android.view.View;

import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity;

import java.util.Objects;

import presenter.NoblePresenter;

public final class NobleTwoCountClickListener implements TipDialog.TipDialogListener {
    public final int type;
    public final MyNoble2Activity activity;

    public NobleTwoCountClickListener(MyNoble2Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View button, TipDialog dialog) {
        int level;
        int defaultLevel = MyNoble2Activity.DEFAULT_LEVEL;
        // Type 0 means reload; any other type value falls through to load-more.
        switch (this.type) {
            case 0:
                MyNoble2Activity activity = this.activity;
                // Fails with NullPointerException, leaving the dialog open, when no activity was
                // supplied.
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // reload the current level
                ((NoblePresenter) activity.presenter).reload(activity.level);
                return;
            default:
                MyNoble2Activity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                dialog.dismiss();
                // advance to the next level and load it
                level = ++activity2.level;
                ((NoblePresenter) activity2.presenter).loadMore(level);
                return;
        }
    }
}
