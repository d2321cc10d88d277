package com.live.fox.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ToastUtils;

import app.state.AppState;

/**
 * Base of the room's player pages (VideoPlayerFragment for live streams, DianboPlayFragment for
 * on-demand videos). The subclass inflates its layout, builds the ExoPlayer in initPlayer() and
 * plays a stream URL in playStream(); this class shows the loading cover until playback starts and
 * plays the anchor handed in by playAnchor() once the player exists. Debug lines of these pages go
 * through logDebug (LiveLog.kt).
 */
public abstract class BasePlayerFragment extends Fragment {

    public ExoPlayer player;
    public Player.Listener playerListener;
    /**
     * Built at field init, before any player exists, so initPlayer can attach it.
     */
    public PlayStartListener playStartListener = new PlayStartListener(this);
    public View rootView;
    /** Cover shown until the stream starts playing. */
    public View loadingView;
    /** Mask over the video while the room cannot be watched, and its tip text. */
    public View maskView;
    public View maskTipView;
    /** The room being played (arguments "currentAnchor", or the last playAnchor()). */
    public Anchor anchor;
    /** True once the player has started playing. */
    public boolean started;
    /** True while the page is resumed. */
    public boolean isActive;
    /** True while the video is paused by the page. */
    public boolean isLivePaused;
    /** Makes the next onResume leave the player alone (once). */
    public boolean skipNextResume;

    /** The page's layout; it holds the player view. */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /** Builds the player and its listener. */
    public abstract void initPlayer();

    /** Plays the given stream URL on the player. */
    public abstract void playStream(String streamUrl);

    /** Tells the viewer about a playback error (ExoPlayer error code). */
    public abstract void showErrorMessage(int errorCode);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Subclasses implement the two-argument method; this framework callback calls it and then
        // finds the shared views.
        rootView = onCreateView(inflater, container);
        initViews(rootView);
        return rootView;
    }

    public void initViews(View rootView) {
        // Missing ids give null. Only loadingView is null-checked in this class.
        loadingView = rootView.findViewById(R.id.iv_loading_cover);
        maskView = rootView.findViewById(R.id.iv_mask);
        maskTipView = rootView.findViewById(R.id.tv_mask_tip);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An anchor handed to playAnchor before the view existed wins over the arguments.
        if (anchor == null && getArguments() != null) {
            anchor = (Anchor) getArguments().getSerializable("currentAnchor");
        }
        // The player must exist before the stored anchor is replayed.
        initPlayer();
        if (anchor != null) {
            playAnchor(anchor);
        }
    }

    /** Plays the anchor's stream; before the player exists it is kept and played once it does. */
    public void playAnchor(Anchor anchor) {
        this.anchor = anchor;
        String url = anchor == null ? null : anchor.getPullStreamUrl();
        // Without a player or a stream URL the anchor is only stored.
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Reset so the cover stays up until this stream, not the previous one, reports its start.
        started = false;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        playStream(url);
    }

    /** Called once the stream is playing. */
    public void onPlaybackStarted() {
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    public void setPaused(boolean paused) {
        isLivePaused = paused;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onDestroy() {
        // A player shared through AppState (notify flag) outlives the page.
        if (player != null && !AppState.notifyFlag) {
            if (playerListener != null) {
                player.removeListener(playerListener);
            }
            player.release();
        }
        super.onDestroy();
    }

    /** Reports the player's start and errors to its page. */
    public static class PlayStartListener {
        public final BasePlayerFragment fragment;

        public PlayStartListener(BasePlayerFragment fragment) {
            this.fragment = fragment;
        }

        public void onPlayingStarted() {
            // A stream that starts playing also clears the paused state.
            fragment.started = true;
            fragment.isLivePaused = false;
            if (fragment.loadingView != null) {
                fragment.loadingView.setVisibility(View.GONE);
            }
            // Called after the cover is hidden, so the subclass sees the video showing.
            fragment.onPlaybackStarted();
        }

        public void onPlayError(int errorCode) {
            fragment.showErrorMessage(errorCode);
        }
    }
}
