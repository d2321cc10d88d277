/*
 * Finishes a chat deletion once the server confirms it. It deletes the local rows for the
 * conversation at the captured position, reloads the conversation list from the local store and
 * refreshes the adapter. Any nonzero code only shows the message and leaves local data and the
 * list untouched.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import db.AdmissionDao;

public final class DeleteChatCallback extends JsonCallback<Integer> {
    public final MessageActivity.MessageActivityItemHolder owner;
    public final int position;

    public DeleteChatCallback(MessageActivity.MessageActivityItemHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess(int code, String msg, Integer data) {
        if (code == 0) {
            //删除聊天
            if (owner.activity.letterList.get(position).getOtherUid() > 0
                    && owner.activity.letterList.get(position).getLoginUid() > 0) {
                AdmissionDao dao = owner.activity.chatDao;
                long otherUid = owner.activity.letterList.get(position).getOtherUid();
                long loginUid = owner.activity.letterList.get(position).getLoginUid();
                // The database is opened before the two deletes and closed after them. The
                // chat_list row is matched by otherUid alone, while chat rows match messages sent
                // in either direction between the two users.
                dao.openDatabase();
                dao.database.delete("chat_list", "otherUid=?", new String[]{String.valueOf(otherUid)});
                dao.database.delete("chat", "(sendUid=? and otherUid=?) or (otherUid=? and sendUid=?)",
                        new String[]{String.valueOf(otherUid), String.valueOf(loginUid),
                                String.valueOf(otherUid), String.valueOf(loginUid)});
                dao.closeDatabase();
            }

            //重新赋值数据
            owner.activity.letterList.clear();
            owner.activity.letterList.addAll(owner.activity.chatDao.queryChatList(owner.activity.user.getUid()));
            owner.activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(msg);
        }
    }
}
