/*
 * Keeps a ChatActivity conversation scrolled to its newest message whenever the watched view's
 * layout loses height.
 */
package app.ui.events;

import android.view.View;

import com.live.fox.ui.honelive.ChatActivity;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ChatActivity activity;

    public ChatLayoutChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The layout got shorter: keep the newest message in view
        if (bottom < oldBottom) {
            // post runs the scroll after the current layout pass, once the list has its new
            // height; e.g. bottom falling from 1800 to 1100 scrolls to index item count minus 1.
            activity.recyclerView.post(() -> activity.recyclerView.smoothScrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1));
        }
    }
}
