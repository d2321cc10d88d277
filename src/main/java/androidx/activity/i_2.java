package androidx.activity;

import com.live.fox.manager.UserManager;
import com.live.fox.ui.live.WatermarkFragment;

/** Runnables of the app, chosen by {@code selector}. */
public final class i_2 implements Runnable {

    private final Object target;
    private final int selector;

    public i_2(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
        // Each selector casts target to its own type; unknown selectors do nothing.
        switch (selector) {
            case 20:
                // Login: store the user-info JSON returned by the server.
                UserManager.getInstance();
                // target must be the user JSON String for this selector.
                UserManager.saveUser((String) target);
                break;
            case 29: {
                // Watermark: the press has been held for a second, start the long press.
                WatermarkFragment owner = (WatermarkFragment) target;
                owner.setMultiPlay(true);
                owner.setMultiPlayMode(true);
                break;
            }
            default:
                break;
        }
    }
}
