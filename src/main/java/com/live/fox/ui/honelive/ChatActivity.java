/*
 * Runs a one-to-one chat between the signed-in user and the User passed in the otherUser extra.
 * refresh() loads the letters list from AdmissionDao by both uids and marks each letter's side;
 * LetterAdapter draws it. Sending, recalling and clearing each post to the server and leave the
 * result to their callbacks. After a clear, MessageEvent type 91 triggers a reload. The activity
 * joins the event bus in onCreate and leaves it in onDestroy.
 */
package com.live.fox.ui.honelive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.modules.TouchListener;
import app.net2.BaseRequest;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import app.ui.events.ChatInitCallback;
import app.ui.events.ChatLayoutChangeListener;
import app.ui.events.DeleteLetterCallback;
import app.ui.events.EditorActionListener;
import app.ui.events.SendLetterCallback;
import db.AdmissionDao;
import event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Private chat with one user ("otherUser" extra). Letters are kept in the local chat table; a sent
 * letter is posted first and stored once the server gives it an id (SendLetterCallback). A long
 * press recalls a letter, the clear button empties the conversation.
 */
public class ChatActivity extends BaseActivity {

    public User currentUser;
    public User otherUser;
    public AdmissionDao chatDao;
    public final List<Letter> letters = new ArrayList<>();
    public LetterAdapter letterAdapter;
    public RecyclerView recyclerView;
    public EditText contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        currentUser = UserManager.getInstance().getUser();
        otherUser = (User) getIntent().getSerializableExtra("otherUser");
        // Every query and request needs both users, so without either one the page closes before
        // any view is wired.
        if (currentUser == null || otherUser == null) {
            finish();
            return;
        }
        chatDao = AdmissionDao.getInstance();
        ((TextView) findViewById(R.id.tv_title)).setText(otherUser.getNickname());
        // Back and refresh go through numbered click dispatchers that are given this activity.
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 26));
        findViewById(R.id.iv_refresh).setOnClickListener(new ClickDispatcher2(this, 18));
        findViewById(R.id.iv_clear).setOnClickListener(v -> confirmClear());
        findViewById(R.id.tv_send).setOnClickListener(v -> sendMessage());
        contentInput = findViewById(R.id.et_content);
        contentInput.setOnEditorActionListener(new EditorActionListener(this, 0));

        recyclerView = findViewById(R.id.rv_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        letterAdapter = new LetterAdapter(letters);
        // Returning true consumes the long press. The position is the pressed row's index in
        // letters.
        letterAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            confirmRecall(position);
            return true;
        });
        recyclerView.setAdapter(letterAdapter);
        recyclerView.setOnTouchListener(new TouchListener(this, 2));
        recyclerView.addOnLayoutChangeListener(new ChatLayoutChangeListener(this));
        // Registering is undone in onDestroy.
        EventBusHelper.getDefault().register(this);
        refresh();
    }

    /** Reloads the conversation from the local table. */
    public void refresh() {
        letters.clear();
        // The whole conversation replaces whatever letters were held in memory.
        letters.addAll(chatDao.queryLetters(otherUser.getUid(), currentUser.getUid()));
        for (Letter letter : letters) {
            // A letter the current user sent gets 1, any other letter 0. For example, with current
            // uid 7, a letter whose sendUid is 7 gets layout 1 and is drawn on the right.
            letter.setLayout(letter.getSendUid() == currentUser.getUid() ? 1 : 0);
        }
        letterAdapter.notifyDataSetChanged();
        if (!letters.isEmpty()) {
            // Scrolls to the newest letter, which is last in the list. This is skipped when the
            // list is empty, since position -1 does not exist.
            recyclerView.scrollToPosition(letters.size() - 1);
        }
    }

    /** Sends the typed text to the other user. */
    public void sendMessage() {
        // The text is trimmed, so whitespace-only input counts as empty and shows the tip.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastTip(false, getString(R.string.input_content_empty));
            return;
        }
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("otherUid", otherUser.getUid());
        params.put("content", content);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/live/letter"), params,
                new SendLetterCallback(this, content));
        // The input is cleared right away, before the post returns, so the text survives only in
        // the callback.
        contentInput.setText("");
    }

    public void confirmRecall(int position) {
        // The first listener only dismisses; the second dismisses and asks the server to recall
        // the letter.
        DialogUtils.showConfirm(this, getString(R.string.recall_letter), (v, dialog) -> dialog.dismiss(), (v, dialog) -> {
            dialog.dismiss();
            HashMap<String, Object> params = BaseRequest.buildParams();
            // Status 2 is sent for the letter's id, and DeleteLetterCallback receives the row
            // position to update.
            params.put("letterId", letters.get(position).getLetterId());
            params.put("status", 2);
            BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/message/changeLetterStatusByLetterId"),
                    params, new DeleteLetterCallback(this, position));
        });
    }

    public void confirmClear() {
        DialogUtils.showConfirm(this, getString(R.string.clear_chat), (v, dialog) -> dialog.dismiss(), (v, dialog) -> {
            dialog.dismiss();
            HashMap<String, Object> params = BaseRequest.buildParams();
            ArrayList<Long> otherUidList = new ArrayList<>();
            otherUidList.add(otherUser.getUid());
            // The endpoint takes a list of uids; here the list holds only the other user.
            params.put("otherUidList", otherUidList);
            params.put("status", 2);
            BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/message/changeLetterStatusByOtherUid"),
                    params, new ChatInitCallback(this));
        });
    }

    /** ChatInitCallback announces a cleared conversation with event 91. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other event types are ignored.
        if (event.getType() == 91) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // This is checked because onCreate returns before registering when either user is missing.
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Back button (ClickDispatcher type 26). */
    public void handleBack() {
        finish();
    }

    /** Letters: layout 1 is mine (right), 0 the other user's (left). */
    public static final class LetterAdapter extends BaseQuickAdapter<Letter, BaseViewHolder> {
        public LetterAdapter(List<Letter> data) {
            super(R.layout.item_chat_letter, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Letter item) {
            // Both sides live in one row layout. The letter's layout value shows one side and
            // hides the other, and the matching text and avatar views are filled.
            boolean mine = item.getLayout() == 1;
            holder.getView(R.id.layout_left).setVisibility(mine ? View.GONE : View.VISIBLE);
            holder.getView(R.id.layout_right).setVisibility(mine ? View.VISIBLE : View.GONE);
            holder.setText(mine ? R.id.tv_right_content : R.id.tv_left_content, item.getContent());
            ImageView avatar = holder.getView(mine ? R.id.iv_right_avatar : R.id.iv_left_avatar);
            ImageLoader.loadAvatar(getContext(), item.getAvatar(), avatar);
        }
    }
}
