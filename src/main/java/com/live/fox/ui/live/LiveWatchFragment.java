/*
 * Plays a live stream on this page: a V2TXLivePlayer is made each time the view is built, the
 * close button opens a confirm dialog whose cancel only dismisses it, and the player is stopped
 * whenever the view is destroyed.
 */
package com.live.fox.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.ui.dialog.DialogUtils;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

/**
 * Watch page of a live stream only; its close button asks first and the confirm
 * (MultiClickListener type 1) stops the player and leaves the room.
 */
public class LiveWatchFragment extends Fragment {

    public V2TXLivePlayer livePlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_watch, container, false);
        // Each new view gets a new player, and this field is replaced with it; the player of an
        // earlier view was already stopped in onDestroyView.
        livePlayer = new V2TXLivePlayerImpl(requireContext());
        root.findViewById(R.id.iv_close).setOnClickListener(v ->
                DialogUtils.showConfirm(requireActivity(), getString(R.string.exit_live_room),
                        (b, dialog) -> dialog.dismiss(), new MultiClickListener(this, 1)));
        return root;
    }

    @Override
    public void onDestroyView() {
        // The player set in onCreateView is stopped here, so playback ends when the page is left
        // even without the confirm dialog.
        livePlayer.stopPlay();
        super.onDestroyView();
    }
}
