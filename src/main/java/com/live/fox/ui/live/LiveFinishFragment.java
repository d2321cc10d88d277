/*
 * Shows the end-of-live screen for one anchor, with background and avatar from the anchor's image,
 * the nickname, the end reason and a follow button. onCreate reads the anchor, reason and showNext
 * flag from the arguments. onCreateView binds the views and fills them through updateFinishInfo,
 * and onClick handles next room, follow and back. The next-room button and the finishLive exit
 * apply only when the host is PlayLiveActivity; any other host simply finishes.
 */
package com.live.fox.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.net2.BaseRequest;

import app.state.AppState;

import util.AppUtils;

public class LiveFinishFragment extends BaseFragment2 implements View.OnClickListener {

    // 声明ImageView控件
    public ImageView bgImage;
    public TextView nameText;
    public TextView followText;
    public ShapeableImageView avatarImage;
    public View rootView;

    public Anchor anchor;
    public String reason;
    public TextView tipText;
    public TextView idText;
    /**
     * showNext sets the next-room button's visibility, and only when the host is PlayLiveActivity.
     */
    public boolean showNext;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.userlivefinish_activity, container, false);

        bgImage = rootView.findViewById(R.id.iv_bg);
        avatarImage = rootView.findViewById(R.id.iv_finish_avatar);
        tipText = rootView.findViewById(R.id.tv_finish_tip);
        idText = rootView.findViewById(R.id.tv_finish_id);
        followText = rootView.findViewById(R.id.tv_follow);
        nameText = rootView.findViewById(R.id.tv_finish_name);
        View nextBtn = rootView.findViewById(R.id.tv_changer_room);
        // In any other host, the next-room button keeps its layout visibility and gets no click
        // listener.
        if (getActivity() instanceof PlayLiveActivity) {
            nextBtn.setVisibility(showNext ? View.VISIBLE : View.GONE);
            nextBtn.setOnClickListener(this);
        }
        rootView.findViewById(R.id.tv_finish_back).setOnClickListener(this);
        rootView.findViewById(R.id.tv_follow).setOnClickListener(this);
        // anchor must already be set from the arguments, because updateFinishInfo dereferences it
        // without a null check.
        updateFinishInfo(anchor, reason);

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // onCreate runs before onCreateView, so these fields are ready when the views are
            // filled.
            anchor = (Anchor) bundle.getSerializable("anchor");
            reason = bundle.getString("reason");
            showNext = bundle.getBoolean("showNext");
            // The pending flag is cleared only when arguments are present.
            AppState.pendingFlag = false;
        }
    }

    public final void updateFinishInfo(Anchor anchor, String reason) {
        // A null reason is shown as empty text.
        if (reason == null) reason = "";
        // 设置图片, 背景
        ImageLoader.loadBackground(getActivity(), anchor.getAvatar(), bgImage);
        ImageLoader.loadAvatar(getActivity(), anchor.getAvatar(), avatarImage);
        nameText.setText(anchor.getNickname());
        tipText.setText(reason);
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the follow button is hidden for a
        // followed anchor and shown otherwise.
        int isFollow = anchor.isFollow() ? 4 : 0;
        followText.setVisibility(isFollow);
    }

    @Override
    public void onClick(View view) {
        // Quick repeated taps are dropped through isFastClick before any branch runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_changer_room) {
            if (getActivity() instanceof PlayLiveActivity) {
                ((PlayLiveActivity) requireActivity()).changeRoom();
            }
        }
        if (viewId == R.id.tv_follow) {
            long targetId = anchor.getAnchorId();
            // This is sent as isFollow and is the requested new state, the opposite of the current
            // one; for example, an anchor not yet followed yields true.
            boolean isCurrentlyFollowed = !anchor.isFollow();
            JsonCallback followCallback = new JsonCallback() {
                @Override
                public final void onSuccess(int code, String apiMessage, Object dataObj) {
                    String result = (String) dataObj;
                    // isAdded stops a reply that arrives after the fragment is detached from
                    // touching views or calling getString, which would throw without a host.
                    if (isAdded()) {
                        if (code == 0 && result != null) {
                            // On success the local flag is flipped and updateFinishInfo runs
                            // again, which hides or shows the follow button.
                            anchor.setFollow(!anchor.isFollow());
                            updateFinishInfo(anchor, reason);
                            ToastUtils.show(getString(R.string.successFocus));
                        } else {
                            ToastUtils.show(apiMessage);
                        }
                    }
                }
            };

            String endpoint = UrlBuilder.buildUrl(new StringBuilder(), "/center-client/live/follow");
            HashMap<String, Object> requestParams = BaseRequest.buildParams();
            requestParams.put("targetId", targetId);
            requestParams.put("isFollow", isCurrentlyFollowed);

            BaseRequest.post("", endpoint, requestParams, followCallback);
        }
        // Each id is checked with its own if statement, and a view matches at most one of them.
        if (viewId == R.id.tv_finish_back) {
            if (getActivity() instanceof PlayLiveActivity) {
                ((PlayLiveActivity) requireActivity()).finishLive(false, true, true);
            } else {
                requireActivity().finish();
            }
        }
    }
}
