package follow;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.ui.SearchActivity;
import com.live.fox.utils.ToastUtils;

/**
 * Answer to the follow toggle of a search result: on success the user's follow state flips and
 * its row is redrawn; otherwise the server's message is shown.
 */
public final class FollowCallback extends JsonCallback<String> {

    private final SearchActivity activity;
    private final int position;
    private final User user;

    public FollowCallback(SearchActivity activity, int position, User user) {
        this.activity = activity;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        // Flips the local flag instead of refetching, so it must match what the server toggled.
        user.setFollow(!user.isFollow());
        // position must still hold this user's row when the reply arrives.
        activity.adapter.notifyItemChanged(position);
    }
}
