/*
 * Plays a live stream through an ExoPlayer bound to a StyledPlayerView whose controls are hidden.
 * initViews must run before initPlayer, which needs playerView, and initPlayer must run before
 * playStream, which needs player. When AppState.notifyFlag is set, the player is also kept in
 * AppState.exoPlayer: onDestroy leaves that reference in place, onPause keeps playing, and
 * onResume restores the app's window manager. Playback starts and errors are passed on to
 * playStartListener.
 */
package com.live.fox.ui.live;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.live.fox.R;
import com.live.fox.common.CommonApp;

import app.state.AppState;

import java.lang.ref.WeakReference;

public class VideoPlayerFragment extends BasePlayerFragment {
    public StyledPlayerView playerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video_store, container, false);
    }

    @Override
    public final void initViews(View rootView) {
        super.initViews(rootView);
        playerView = (StyledPlayerView) rootView.findViewById(R.id.live_play_video_view);
    }

    @Override
    public final void initPlayer() {
        // Release the shared player left from a previous screen
        if (AppState.notifyFlag && AppState.exoPlayer != null) {
            if (playerListener != null) AppState.exoPlayer.removeListener(playerListener);
            AppState.exoPlayer.release();
            AppState.exoPlayer = null;
        }

        // The track selector caps video at SD size for every stream, whatever bandwidth is
        // measured.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(requireContext(), trackSelectionFactory);
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());

        ExoPlayer newPlayer = new ExoPlayer.Builder(requireContext())
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(requireContext()))
                .build();
        player = newPlayer;
        // The new player is shared only when notifyFlag is set, so the next initPlayer can release
        // it instead of this fragment.
        if (AppState.notifyFlag) AppState.exoPlayer = newPlayer;

        playerView.setPlayer(newPlayer);
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS);
        playerView.setUseController(false);

        // isPlaying becomes true on each start or resume, so onPlayingStarted may fire more than
        // once per stream.
        playerListener = new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && playStartListener != null) {
                    playStartListener.onPlayingStarted();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (playStartListener != null) playStartListener.onPlayError(error.errorCode);
            }
        };

        player.addListener(playerListener);
    }

    @Override
    public final void showErrorMessage(int errorCode) {
        // Only codes 6002, 6003, 2001 and 2002 show a message; any other code shows nothing.
        switch (errorCode) {
            case 6002:
            case 6003:
                showMessage(getString(R.string.failRetry));
                break;
            case 2001:
            case 2002:
                showMessage(getString(R.string.networkDelay));
                break;
        }
    }

    @Override
    public final void playStream(String streamUrl) {
        // The URL is read through the RTMP data source, so it must be an rtmp URI; preparing with
        // this source starts loading.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new RtmpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)));

        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        player = null;
        // With notifyFlag set, the shared reference is kept so the player outlives this fragment;
        // otherwise it is cleared along with it.
        if (!AppState.notifyFlag) AppState.exoPlayer = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // In shared mode the player keeps running while the fragment is paused.
        if (AppState.notifyFlag) return;
        if (player != null && started) {
            player.pause();
            setPaused(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppState.notifyFlag) {
            WeakReference<Activity> activityRef = CommonApp.activityRef;
            CommonApp.instance.windowManager().restore();
            loadingView.setVisibility(View.GONE);
        }
        // skipNextResume lets one resume skip the normal restart and is then reset, though in
        // shared mode the player is still restarted.
        if (!skipNextResume) {
            if (player != null && started) {
                player.play();
            }
        } else {
            if (AppState.notifyFlag && player != null) {
                player.play();
            }
            skipNextResume = false;
        }
    }
}
