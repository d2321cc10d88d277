/*
 * Message list screen: two fixed notice rows, then the private conversations read from the local
 * chat store for the logged-in user. The list is rebuilt on every resume. A tap opens ChatActivity
 * with the other person's profile. A long press asks for confirmation before posting a status
 * change for that conversation, and DeleteChatCallback receives the listener and the position to
 * finish the delete.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.LetterList;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.live.ClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

import app.net2.BaseRequest;
import app.ui.click.ClickDispatcher2;
import db.AdmissionDao;

/**
 * Message box: the system and official notice entries, then the private conversations kept in the
 * local chat list. A tap opens the chat, a long press deletes the conversation on the server and
 * locally (DeleteChatCallback).
 */
public class MessageActivity extends BaseHeadActivity {

    /**
     * Read once in onCreate; it is null when nobody is logged in, which leaves the list empty.
     */
    public User user;
    public AdmissionDao chatDao;
    /**
     * Backing list shared with the adapter and the long-press listener; row positions from either
     * of them index into it.
     */
    public final ArrayList<LetterList> letterList = new ArrayList<>();
    public ChatListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitleWithPadding(getString(R.string.message), true);
        user = UserManager.getInstance().getUser();
        chatDao = AdmissionDao.getInstance();
        findViewById(R.id.layout_sys_notice).setOnClickListener(new ClickDispatcher(this, 3));
        findViewById(R.id.layout_gf_notice).setOnClickListener(new ClickDispatcher2(this, 24));
        recyclerView = findViewById(R.id.rv_chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatListAdapter(letterList);
        adapter.setOnItemClickListener((a, view, position) -> openChat(position));
        adapter.setOnItemLongClickListener(new MessageActivityItemHolder(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up conversations that changed while another screen was
        // open, such as after returning from a chat.
        loadChats();
    }

    public void loadChats() {
        // The list is cleared before the query, so rows are never duplicated across resumes.
        letterList.clear();
        if (user != null) {
            letterList.addAll(chatDao.queryChatList(user.getUid()));
        }
        // The adapter is notified even when the list is empty, so rows from a previous load
        // disappear.
        adapter.notifyDataSetChanged();
        if (letterList.isEmpty()) {
            showEmptyView(getString(R.string.empty_data));
        } else {
            hideEmptyView();
        }
    }

    public void openChat(int position) {
        LetterList item = letterList.get(position);
        // The chat screen gets a User built only from the row's stored fields (uid, avatar,
        // nickname, sex, level), passed as the otherUser extra.
        User other = new User();
        other.setUid(item.getOtherUid());
        other.setAvatar(item.getAvatar());
        other.setNickname(item.getNickname());
        other.setSex(item.getSex());
        other.setUserLevel(item.getUserLevel());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("otherUser", other);
        startActivity(intent);
    }

    /** Long press on a conversation: confirm, then delete it (status 2) for the other uid. */
    public static final class MessageActivityItemHolder implements OnItemLongClickListener {
        public final MessageActivity activity;

        public MessageActivityItemHolder(MessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // The first handler only closes the dialog; the second closes it and sends the delete.
            DialogUtils.showConfirm(activity, activity.getString(R.string.delete_chat), (v, dialog) -> dialog.dismiss(), (v, dialog) -> {
                dialog.dismiss();
                HashMap<String, Object> params = BaseRequest.buildParams();
                ArrayList<Long> otherUidList = new ArrayList<>();
                // The request carries a list holding just this row's other uid.
                otherUidList.add(activity.letterList.get(position).getOtherUid());
                params.put("otherUidList", otherUidList);
                params.put("status", 2);
                BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/message/changeLetterStatusByOtherUid"),
                        params, new DeleteChatCallback(this, position));
            });
            // Returning true consumes the long press, so it is not also handled as a tap.
            return true;
        }
    }
}
