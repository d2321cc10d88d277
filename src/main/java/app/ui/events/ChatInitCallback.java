/*
 * Handles the server reply to a chat-clearing request for the conversation open in ChatActivity:
 * on code 0 it removes the locally stored messages between the two users and posts an event, and
 * otherwise it shows the server's message.
 */
package app.ui.events;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.ToastUtils;
import event.EventBusHelper;

public final class ChatInitCallback extends JsonCallback<Integer> {
    public final ChatActivity activity;

    public ChatInitCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Integer integer) {
        if (code == 0) {
            // Local rows are removed only after the server returned code 0; the other user's and
            // the current user's uids together identify the conversation.
            activity.chatDao.clearChat(activity.otherUser.getUid(), activity.currentUser.getUid());
            EventBusHelper.getDefault().post(new MessageEvent(91));
        } else {
            ToastUtils.show(msg);
        }
    }
}
