/*
 * Handles the server's reply to a letter sent from LetterDialog. On code 0 it builds a local
 * UserLetterInfo from the current user and the sent text, timestamped now, appends it to the
 * dialog's shared messages list, rebinds the adapter and scrolls to the newest entry. Any other
 * code shows the server message as a toast.
 */
package com.live.fox.ui.dialog;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.StringUtils;

import live.kotlin.code.entity.UserLetterInfo;

public final class SendLetterCallback extends JsonCallback<Integer> {

    public final LetterDialog dialog;
    /**
     * The sent text is held here because LetterDialog clears its input right after posting.
     */
    public final String content;

    public SendLetterCallback(LetterDialog dialog, String content) {
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void onSuccess(int code, String msg, Integer data) {
        if (data != null) {
            LogUtils2.log(code + "," + msg + "," + data);
        }

        if (code == 0) {
            User user = StringUtils.getCurrentUser();

            // The timestamp is the device clock in milliseconds at the moment the reply arrives.
            UserLetterInfo userLetterInfo = new UserLetterInfo(
                    user.getAvatar(),
                    content,
                    user.getNickname(),
                    System.currentTimeMillis(),
                    user.getUid(),
                    1,
                    0,
                    0,
                    0L
            );
            dialog.messages.add(userLetterInfo);
            // The adapter is given the same list instance that the dialog already shares with it.
            dialog.chatAdapter.setNewData(dialog.messages);
            dialog.messageList.scrollToPosition(dialog.messages.size() - 1);
        } else {
            ToastUtils.showToast(msg);
        }
    }
}
