/*
 * Runnable whose selector picks which list screen gets its loading indicator ended. The target
 * must be the type that matches the selector; any other selector does nothing.
 */
package androidx.activity;

import com.live.fox.ui.mine.activity.MyFansActivity;
import com.live.fox.ui.mine.activity.MyFollowActivity;

import app.withdraw.WithdrawRecordFragment;

/** Delayed tasks of list screens, chosen by {@code selector}: they end the loading indicator. */
public final class b_2 implements Runnable {

    private final Object target;
    private final int selector;

    public b_2(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
        // Selectors 26 and 27 close the loading dialog of an activity, while 29 hides the
        // fragment's own loading view.
        switch (selector) {
            case 26:
                ((MyFansActivity) target).dismissLoadingDialog();
                break;
            case 27:
                ((MyFollowActivity) target).dismissLoadingDialog();
                break;
            case 29:
                ((WithdrawRecordFragment) target).hideLoading();
                break;
            default:
                break;
        }
    }
}
