/*
 * Handles the server reply to deleting the letter at a given position in ChatActivity. On code 0
 * it removes the matching row from the local chat table, writes a fixed notice as the conversation
 * preview when that letter was the newest, then reloads the whole list from the database and
 * scrolls to its end; any other code shows the server message.
 */
package app.ui.events;

import android.content.ContentValues;

import com.live.fox.common.JsonCallback;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.ToastUtils;

public final class DeleteLetterCallback extends JsonCallback<Integer> {
    public final int position;
    public final ChatActivity activity;

    public DeleteLetterCallback(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(int code, String msg, Integer model) {
        if (code == 0) {
            // Every field is read while position still indexes the current list, which is cleared
            // and rebuilt further down.
            long otherUid = activity.letters.get(position).getOtherUid();
            long sendUid = activity.letters.get(position).getSendUid();
            long letterId = activity.letters.get(position).getLetterId();
            boolean isLast = position == activity.letterAdapter.getItemCount() - 1;
            boolean isMine = activity.letters.get(position).getSendUid() == activity.currentUser.getUid();
            // The raw database handle is used directly, so it is opened here and closed only after
            // both writes.
            activity.chatDao.open();
            String[] whereArgs = {String.valueOf(letterId), String.valueOf(otherUid), String.valueOf(sendUid)};
            // All three ids must match, so only that one letter's row is removed.
            activity.chatDao.database.delete("chat", "letterId=? and otherUid=? and sendUid=?", whereArgs);
            if (isLast) {
                // The removed message was the newest one, so the conversation preview changes too
                String[] listArgs = isMine ? new String[]{String.valueOf(otherUid)} : new String[]{String.valueOf(sendUid)};
                ContentValues values = new ContentValues();
                // Fixed text written as the new preview content.
                values.put("content", "B\u1ea1n \u0111\u00e3 thu h\u1ed3i m\u1ed9t tin nh\u1eafn");
                activity.chatDao.database.update("chat_list", values, "otherUid=?", listArgs);
            }
            activity.chatDao.close();
            activity.letters.clear();
            // The reload runs after close, so the list reflects the stored rows after the delete.
            activity.letters.addAll(activity.chatDao.queryLetters(activity.otherUser.getUid(), activity.currentUser.getUid()));
            for (int i = 0; i < activity.letters.size(); i++) {
                // Layout 1 for letters the current user sent and 0 for others, the same value
                // SendLetterCallback gives new outgoing letters.
                activity.letters.get(i).setLayout(activity.letters.get(i).getSendUid() == activity.currentUser.getUid() ? 1 : 0);
            }
            activity.letterAdapter.notifyDataSetChanged();
            activity.recyclerView.scrollToPosition(activity.letterAdapter.getItemCount() - 1);
        } else {
            ToastUtils.show(msg);
        }
    }
}
