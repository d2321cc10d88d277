/*
 * Loads another user's profile by the uid extra, mirrors it into the views, and lets the viewer
 * follow or unfollow, open a chat or join that user's live room. The User from the info request is
 * the shared state: toggleFollow, openChat and enterRoom do nothing until it arrives. Each
 * showUser call, after the first load and after every follow change, also sets RESULT_OK with
 * isFollow and fans. Once a load succeeds, the caller therefore receives the latest values when
 * this screen closes.
 */
package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.ImageLoader;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Another user's page ("uid" extra): avatar, name, id, signature, fans and follows, with follow,
 * private letter and, while the user is live, a button into the room. The follow state and fan
 * count go back to the caller as the result.
 */
public class UserDetailActivity extends BaseHeadActivity {

    /**
     * 0 when the extra is missing; the info request still goes out with that value.
     */
    public long uid;
    public User user;
    public ImageView avatarView;
    public TextView nameView;
    public TextView idView;
    public TextView signatureView;
    public TextView fansView;
    public TextView followsView;
    public TextView followButton;
    public View liveButton;

    /**
     * From a context that is not an Activity, such as the application or a service, startActivity
     * needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("uid", uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start.
     */
    public static void launch(Context context, long uid) {
        start(context, uid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        setTitleWithPadding(getString(R.string.user_detail), true);
        uid = getIntent().getLongExtra("uid", 0L);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_nickname);
        idView = findViewById(R.id.tv_id);
        signatureView = findViewById(R.id.tv_signature);
        fansView = findViewById(R.id.tv_fans);
        followsView = findViewById(R.id.tv_follows);
        followButton = findViewById(R.id.tv_follow);
        liveButton = findViewById(R.id.tv_enter_room);
        followButton.setOnClickListener(v -> toggleFollow());
        findViewById(R.id.tv_letter).setOnClickListener(v -> openChat());
        liveButton.setOnClickListener(v -> enterRoom());
        User me = UserManager.getInstance().getUser();
        // A null current user counts as not self. On one's own page, follow and chat are hidden,
        // while the room button still depends only on liveId.
        boolean self = me != null && me.getUid() == uid;
        followButton.setVisibility(self ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_letter).setVisibility(self ? View.GONE : View.VISIBLE);
        loadUser();
    }

    public void loadUser() {
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/get/info"), params,
                new JsonCallback<User>() {
                    @Override
                    public void onSuccess(int code, String msg, User data) {
                        // Closed before the code check, so a failed request also removes the
                        // dialog.
                        dismissLoadingDialog();
                        // Code 0 with a null body also counts as failure. user then stays null, so
                        // the buttons keep doing nothing.
                        if (code != 0 || data == null) {
                            showToastTip(false, msg);
                            return;
                        }
                        user = data;
                        showUser();
                    }
                });
    }

    public void showUser() {
        ImageLoader.loadAvatar(this, user.getAvatar(), avatarView);
        nameView.setText(user.getNickname());
        idView.setText("ID: " + user.getUid());
        signatureView.setText(user.getSignature());
        fansView.setText(String.valueOf(user.getFans()));
        followsView.setText(String.valueOf(user.getFollows()));
        followButton.setText(user.isFollow() ? R.string.followed : R.string.follow);
        // liveId 0 hides the room button; any other value shows it.
        liveButton.setVisibility(user.getLiveId() != 0 ? View.VISIBLE : View.GONE);
        // Set on every refresh of the views, so the result always holds the newest follow state
        // and fan count.
        Intent result = new Intent();
        result.putExtra("isFollow", user.isFollow());
        result.putExtra("fans", user.getFans());
        setResult(RESULT_OK, result);
    }

    public void toggleFollow() {
        if (user == null) {
            return;
        }
        // The request asks for the opposite of the current state. The local user changes only
        // after code 0.
        boolean follow = !user.isFollow();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("targetId", uid);
        params.put("isFollow", follow);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/live/follow"), params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        // The change is applied locally instead of reloading the profile: 10 fans
                        // become 11 on follow and 9 on unfollow.
                        user.setFollow(follow);
                        // The clamp keeps 0 at 0 when unfollowing a user with no fans.
                        user.setFans(Math.max(0, user.getFans() + (follow ? 1 : -1)));
                        showUser();
                    }
                });
    }

    public void openChat() {
        if (user == null) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("otherUser", user);
        startActivity(intent);
    }

    public void enterRoom() {
        // Both guards apply: no data yet, or the user is not live.
        if (user == null || user.getLiveId() == 0) {
            return;
        }
        // The room entry is built from profile fields, including follow state, instead of from a
        // separate room lookup.
        Anchor anchor = new Anchor();
        anchor.setAnchorId(user.getUid());
        anchor.setNickname(user.getNickname());
        anchor.setAvatar(user.getAvatar());
        anchor.setSignature(user.getSignature());
        anchor.setLiveId(user.getLiveId());
        anchor.setType(user.getType());
        anchor.setRq(user.getRq());
        anchor.setFollow(user.isFollow());
        PlayLiveActivity.start(this, anchor);
    }
}
