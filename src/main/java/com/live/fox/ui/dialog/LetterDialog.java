/*
 * Shows a bottom-sheet private chat with the one user passed in the arguments as "otherUser". On
 * creation it posts a status change for that user's letters, loads the first page of history and
 * wires the send and close buttons. History is paged by a sendTime cursor: the first page, fetched
 * with a null cursor, is appended and scrolled to the bottom, and older pages pulled in by refresh
 * are prepended. Sending posts to the letter endpoint with SendLetterCallback, which on success
 * appends a local copy to the same messages list the adapter displays.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net2.BaseRequest;
import util.AppUtils;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.honelive.ChatDetailAdapter;
import com.live.fox.ui.honelive.WrapContentLinearLayoutManager;
import com.live.fox.utils.LogUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.kotlin.code.entity.UserLetterInfo;

public class LetterDialog extends DialogFragment implements View.OnClickListener {
    public TextView nameView;
    public EditText inputView;
    public RecyclerView messageList;
    /**
     * A single list shared by chatAdapter, loadLetters and SendLetterCallback; older pages are
     * inserted at its head and new letters are appended at its tail.
     */
    public ArrayList messages;
    public ChatDetailAdapter chatAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * True from dialog creation until dismissal.
     */
    public boolean loading = false;
    /**
     * Paging cursor: null before the first successful page, and afterwards the sendTime of the
     * first letter of the latest page received.
     */
    public Long lastSendTime = null;
    public User otherUser;

    @Override
    public void onClick(View v) {
        // Repeated rapid clicks are ignored.
        if (AppUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_send) {
            String content = inputView.getText().toString().trim();
            // Whitespace-only input trims to empty and is not sent.
            if (TextUtils.isEmpty(content)) return;
            long uid = otherUser.getUid();

            SendLetterCallback callback = new SendLetterCallback(this, content);

            String url = UrlBuilder.build(new StringBuilder(), "/center-client/live/letter");
            HashMap<String, Object> params = BaseRequest.buildParams();
            params.put("destUid", uid);
            params.put("content", content);
            BaseRequest.post("", url, params, callback);
            // The input is cleared right after posting; the sent text survives in the callback's
            // content field.
            inputView.setText("");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // otherUser is required, because onCreateDialog and loadLetters dereference it without
            // a further check.
            otherUser = (User) args.getSerializable("otherUser");
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_liveroom_letter);
        dialog.setCanceledOnTouchOutside(true);

        loading = true;
        UserManager.getInstance();
        UserManager.refresh();
        LogUtils2.log(new Gson().toJson(otherUser));

        nameView = dialog.findViewById(R.id.tv_name);
        inputView = dialog.findViewById(R.id.et_);
        messageList = dialog.findViewById(R.id.rv_letter);

        nameView.setText(otherUser.getNickname());

        refreshLayout = dialog.findViewById(R.id.chatRefreshLayout);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh fetches the next older page, using the current lastSendTime.
        refreshLayout.mRefreshListener = refreshLayout -> {
            loadLetters();
        };

        dialog.findViewById(R.id.tv_send).setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);


        // Posts status 1 for this one user, sent as a single-element otherUidList, with a
        // VoidCallback.
        if (otherUser != null) {
            long otherUid = otherUser.getUid();
            VoidCallback callback = new VoidCallback();
            String url = UrlBuilder.build(new StringBuilder(), "/center-client/message/changeLetterStatusByOtherUid");
            HashMap<String, Object> m = BaseRequest.buildParams();
            ArrayList<Long> otherUidList = new ArrayList();
            otherUidList.add(otherUid);
            m.put("otherUidList", otherUidList);
            m.put("status", 1);
            BaseRequest.post("", url, m, callback);
        }



        WrapContentLinearLayoutManager wrapContentLayoutManager =
                new WrapContentLinearLayoutManager(getActivity());

        messageList.setLayoutManager(wrapContentLayoutManager);
        // The adapter is created over this same list, so later addAll calls followed by a notify
        // refresh it.
        this.messages = new ArrayList();
        this.chatAdapter = new ChatDetailAdapter(messages);
        messageList.setAdapter(this.chatAdapter);

        // The first fetch runs with lastSendTime still null, so it takes the append-and-scroll
        // path.
        loadLetters();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Full width at the bottom with a transparent background and the action-sheet animation.
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        loading = false;
    }

    /**
     * Fetches one page of letters older than lastSendTime. For example, a first page of 20 letters
     * is appended, scrolled to index 19, enables load-more because its size equals 20, and sets
     * the cursor to letter 0's sendTime. A later page of 7 is inserted at index 0, ends the
     * refresh and disables load-more.
     */
    public final void loadLetters() {
        long otherUid = otherUser.getUid();
        // Read before the request, so the request uses the cursor at call time while the callback
        // checks the field when the response arrives.
        Long sendTime = lastSendTime;
        JsonCallback<List<UserLetterInfo>> callback = new JsonCallback<List<UserLetterInfo>>() {
            @Override
            public void onSuccess(int code, String msg, List<UserLetterInfo> data) {
                // Only code 0 changes the list or the refresh state.
                if (code == 0) {
                    if (data != null && !data.isEmpty()) {
                        if (lastSendTime == null) {
                            messages.addAll(data);
                            chatAdapter.notifyDataSetChanged();
                            messageList.scrollToPosition(messages.size() - 1);
                        } else {
                            messages.addAll(0, data);
                            chatAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                        // Load-more stays enabled only when a full page of 20 arrived.
                        refreshLayout.mEnableLoadMore = data.size() == 20 ? true : false;
                        lastSendTime = data.get(0).getSendTime();
                    } else{
                        // An empty page disables load-more and stops the refresh indicator.
                        refreshLayout.mEnableLoadMore = false;
                        refreshLayout.finishRefresh();
                    }
                }
            }
        };

        String url = UrlBuilder.build(new StringBuilder(), "/center-client/message/getUserLetterInfo");
        HashMap<String, Object> m = BaseRequest.buildParams();
        m.put("otherUid", otherUid);
        m.put("sendTime", sendTime);
        BaseRequest.post("", url, m, callback);
    }
}
