/*
 * A room page that holds a live-stream player and an ExoPlayer side by side. Both are created with
 * the view and torn down with it. When the view is built, liveInfo is filled from the
 * "currentAnchor" argument. The close button opens a confirm dialog: cancel only dismisses it, and
 * confirm goes to the MultiClickListener.
 */
package com.live.fox.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.dialog.DialogUtils;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

/**
 * Room player page with both players: the live player for live streams and an ExoPlayer for
 * on-demand videos. Its close button asks first; the confirm (MultiClickListener type 0) stops
 * whichever player runs and leaves the room.
 */
public class LivePlayerFragment extends Fragment {

    public final PlayLiveActivity.LiveInfo liveInfo = new PlayLiveActivity.LiveInfo();
    public V2TXLivePlayer livePlayer;
    public ExoPlayer vodPlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_player, container, false);
        // Missing arguments give a null anchor, which is still passed to liveInfo.update.
        Anchor anchor = getArguments() == null ? null : (Anchor) getArguments().getSerializable("currentAnchor");
        liveInfo.update(anchor);
        // Both players are built on every view creation, so a view recreated after onDestroyView
        // gets fresh players.
        livePlayer = new V2TXLivePlayerImpl(requireContext());
        vodPlayer = new ExoPlayer.Builder(requireContext()).build();
        root.findViewById(R.id.iv_close).setOnClickListener(v ->
                DialogUtils.showConfirm(requireActivity(), getString(R.string.exit_live_room),
                        (b, dialog) -> dialog.dismiss(), new MultiClickListener(this, 0)));
        return root;
    }

    @Override
    public void onDestroyView() {
        // This pairs with the creation in onCreateView, so each view lifetime stops and releases
        // the players it built.
        livePlayer.stopPlay();
        vodPlayer.release();
        super.onDestroyView();
    }
}
