/*
 * Handles the server reply to sending a chat message from ChatActivity. When the server returns
 * code 0 with the new letter id, the message is built locally from the current user and the typed
 * content, stored through chatDao, passed on to the conversation list, and appended to the visible
 * list; any other reply shows the server message.
 */
package app.ui.events;

import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

public final class SendLetterCallback extends JsonCallback<Integer> {
    public final String content;
    public final ChatActivity activity;

    public SendLetterCallback(ChatActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(int code, String msg, Integer integer) {
        if (integer != null) {
            LogUtils2.log(code + "," + msg + "," + new Gson().toJson(integer));
        }
        // A code of 0 with a null id also ends in the toast branch.
        if (code == 0 && integer != null) {
            int letterId = integer;
            Letter letter = new Letter();
            letter.setLetterId(letterId);
            letter.setSendUid(Long.parseLong("" + activity.currentUser.getUid()));
            letter.setOtherUid(Long.parseLong("" + activity.otherUser.getUid()));
            // Layout 1 marks the current user's own letters, the same value DeleteLetterCallback
            // assigns when a letter's sendUid matches the current user.
            letter.setLayout(1);
            letter.setAvatar(activity.currentUser.getAvatar());
            letter.setContent(content);
            letter.setNickname(activity.currentUser.getNickname());
            letter.setSex(activity.currentUser.getSex());
            letter.setType(2);
            letter.setUserLevel(activity.currentUser.getUserLevel());
            // The timestamp is the device's current time when the reply is handled.
            letter.setTimestamp(System.currentTimeMillis());
            LogUtils2.log(new Gson().toJson(letter));
            activity.chatDao.insertLetter(letter);
            // Called after insertLetter with the same id, content and timestamp, keyed by the
            // other user and the current uid.
            activity.chatDao.updateChatList(activity.otherUser, activity.currentUser.getUid(), letter.getLetterId(), letter.getContent(), letter.getTimestamp(), true);
            activity.letterAdapter.addData(letter);
            // Scrolls to the appended letter, which is now the last item.
            activity.recyclerView.scrollToPosition(activity.letterAdapter.getItemCount() - 1);
        } else {
            ToastUtils.show(msg);
        }
    }
}
