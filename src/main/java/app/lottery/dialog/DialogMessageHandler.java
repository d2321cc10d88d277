/*
 * A Handler callback whose action is picked by kind. Kind 0 calls refreshIssue on an
 * HNDialogFragment when message.what is 200. Kind 1 starts lazy loading of a HomePageListener's
 * live fragment. Any other kind forwards to PlayLiveActivity.onHandlerMessage. target must match
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.lottery.dialog;

import android.os.Handler;
import android.os.Message;

import app.home.HomePageListener;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.ui.live.PlayLiveActivity;

public final class DialogMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public DialogMessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0: {
                HNDialogFragment fragment = (HNDialogFragment) target;
                if (message.what == 200) {
                    fragment.refreshIssue();
                }
                return false;
            }
            case 1: {
                ((HomePageListener) target).fragment.liveFragment.initLazyData();
                // Only this branch returns true, which marks the message as handled, so the
                // Handler's own handleMessage is skipped.
                return true;
            }
            default: {
                PlayLiveActivity activity = (PlayLiveActivity) target;
                activity.onHandlerMessage();
                return false;
            }
        }
    }
}
