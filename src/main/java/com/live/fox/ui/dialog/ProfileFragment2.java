/*
 * Shows a bottom-sheet user card. onCreate reads a serialized User from the arguments,
 * onViewCreated fills the header, and the card dismisses at once when no user was passed. The
 * follow button sends a POST, and the reply updates both the User object and the button text. The
 * two popup menus pass their choices to PopupMenuItemListener with a menu code: 0 for the more
 * menu and 1 for the mode menu. The showing flag is true from onStart until onDismiss.
 */
package com.live.fox.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * User card of a live room (arguments: "cardUser" User, "liveId", "anchorId", "myIsAnchor",
 * "myIsRoomManager", "isLianMai"): avatar, name, id, follow, page and message; the "more" menu
 * (PopupMenuItemListener) opens the page, the chat, toggles the badge row or copies the id.
 */
public class ProfileFragment2 extends DialogFragment {

    /**
     * This is deserialized from the "cardUser" argument. A null value makes onViewCreated dismiss
     * before any view is filled, and the other methods read it without a null check.
     */
    public User user;
    /** The card is on screen. */
    public boolean showing;
    /**
     * Both views are looked up in onViewCreated. Until then, and whenever the user is null, they
     * stay null, which is why setBadgeVisible and setMode check them.
     */
    private View badgeRow;
    private View detailGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // The cast has no type check, so a "cardUser" value of another Serializable type would
        // throw here.
        user = getArguments() == null ? null : (User) getArguments().getSerializable("cardUser");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, including a return from another screen; onDismiss clears it.
        showing = true;
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background lets the layout's own shape show instead of the
            // dialog's default frame.
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The flag is cleared before the superclass call, so anything triggered during the
        // superclass dismissal already sees false.
        showing = false;
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismissing and returning here stops every later line and every listener from touching a
        // null user.
        if (user == null) {
            dismiss();
            return;
        }
        ImageLoader.loadImage(requireContext(), user.getAvatar(), (ImageView) view.findViewById(R.id.iv_card_avatar));
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(user.getNickname());
        ((TextView) view.findViewById(R.id.tv_card_id)).setText("ID:" + user.getUid());
        ((TextView) view.findViewById(R.id.tv_card_signature)).setText(user.getSignature());
        badgeRow = view.findViewById(R.id.ll_card_badges);
        detailGroup = view.findViewById(R.id.ll_card_detail);
        // The badge row is shown only for a non-null, non-empty badge list. An empty list hides it
        // with GONE, so it takes no space.
        setBadgeVisible(user.getBadgeList() != null && !user.getBadgeList().isEmpty());
        TextView follow = view.findViewById(R.id.tv_card_follow);
        follow.setText(user.isFollow() ? R.string.followed : R.string.follow);
        // The TextView is captured so that the network reply updates this same button.
        follow.setOnClickListener(v -> toggleFollow(follow));
        view.findViewById(R.id.tv_card_page).setOnClickListener(v -> showFirstOption());
        view.findViewById(R.id.tv_card_message).setOnClickListener(v -> showSecondOption());
        view.findViewById(R.id.iv_card_more).setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(requireContext(), v);
            menu.getMenu().add(0, 1, 0, R.string.card_menu_page);
            menu.getMenu().add(0, 2, 1, R.string.card_menu_message);
            menu.getMenu().add(0, 3, 2, R.string.card_menu_badges);
            menu.getMenu().add(0, 4, 3, R.string.card_menu_copy_id);
            // The listener receives the item ids 1 to 4. The second argument, 0, marks this as the
            // more menu, while the mode menu below passes 1.
            menu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 0));
            menu.show();
        });
        view.findViewById(R.id.tv_card_mode).setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(requireContext(), v);
            menu.getMenu().add(0, 1, 0, R.string.card_mode_full);
            menu.getMenu().add(0, 2, 1, R.string.card_mode_simple);
            menu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 1));
            menu.show();
        });
    }

    private void toggleFollow(TextView follow) {
        // The new state is computed from the user's current flag but written back only after the
        // server accepts it. A rejected request therefore leaves both the object and the button
        // unchanged.
        boolean isFollow = !user.isFollow();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("targetId", user.getUid());
        params.put("isFollow", isFollow);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/center-client/live/follow", params, new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // A non-zero code counts as a failure, and its message is shown as a toast.
                if (code != 0) {
                    ToastUtils.show(msg);
                    return;
                }
                user.setFollow(isFollow);
                // isAdded guards the view update because the reply can arrive after the card was
                // dismissed. The User object is updated either way.
                if (isAdded()) follow.setText(isFollow ? R.string.followed : R.string.follow);
            }
        });
    }

    /** Opens the user's page. */
    public void showFirstOption() {
        UserDetailActivity.start(requireActivity(), user.getUid());
        // The card closes once the page has been launched.
        dismiss();
    }

    /** Opens a private chat with the user: in a live room the room's letter dialog, else the chat screen. */
    public void showSecondOption() {
        // A missing or zero "liveId" means the card is outside a live room, so the chat opens as
        // an activity. For example, a liveId of 8 shows LetterDialog over the room.
        if (getArguments() != null && getArguments().getLong("liveId") != 0) {
            LetterDialog letter = new LetterDialog();
            Bundle args = new Bundle();
            args.putSerializable("otherUser", user);
            letter.setArguments(args);
            // The letter dialog is shown through the parent fragment manager, not this card's
            // child manager, so it stays up after this card dismisses on the next line.
            letter.show(getParentFragmentManager(), "LetterDialog");
        } else {
            Intent intent = new Intent(requireActivity(), ChatActivity.class);
            intent.putExtra("otherUser", user);
            startActivity(intent);
        }
        dismiss();
    }

    public void setBadgeVisible(boolean visible) {
        if (badgeRow != null) badgeRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Copies the user id. */
    public void showFourthOption() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is copied as plain decimal text with an empty clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText("", String.valueOf(user.getUid())));
        ToastUtils.show(getString(R.string.copySuccess));
    }

    /** 1 shows the full card, 2 only the header. */
    public void setMode(int mode) {
        // Any mode other than 2 shows the detail group, so 1 and unknown values both give the full
        // card.
        if (detailGroup != null) detailGroup.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
    }
}
