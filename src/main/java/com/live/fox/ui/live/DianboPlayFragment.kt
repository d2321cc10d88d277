/*
 * Plays a video URL in an ExoPlayer shown in a StyledPlayerView and reports the playback position
 * to the hosting PlayLiveActivity's seek bar once a second. It picks DASH, HLS or progressive
 * loading from the URL text. The host must call initViews before initPlayer, because initPlayer
 * writes into playerView, and initPlayer before playStream, which needs player to be set. When
 * AppState.notifyFlag is set, the player is also stored in AppState.exoPlayer and keeps playing
 * through onPause. Progress updates start from onPlaybackStarted, and progressRunning ensures only
 * one ProgressRunnable chain is posted at a time.
 */
package com.live.fox.ui.live

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.state.AppState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.utils.PlayerDataSourceManager
import java.util.Locale

open class DianboPlayFragment : BasePlayerFragment() {

    var playerView: StyledPlayerView? = null
    var progressListener: OnVideoProgressListener? = null
    /**
     * A single instance per fragment, so removeCallbacks in onPause removes exactly what
     * startProgressUpdates posted.
     */
    val progressRunnable = ProgressRunnable(this)
    /**
     * True while a ProgressRunnable chain is scheduled. startProgressUpdates checks it to avoid
     * posting a second chain, and onPause or a missing playerView clears it.
     */
    var progressRunning = false
    var pendingResume = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_video_dianbo, container, false)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        playerView = view.findViewById(R.id.live_play_video_view)
    }

    /**
     * With notifyFlag set, any player left in AppState.exoPlayer is detached from this fragment's
     * current playerListener. The shared slot is then cleared before that player is released, so
     * the slot never points at a released player. The new player uses adaptive track selection and
     * the app-wide bandwidth meter singleton.
     */
    override fun initPlayer() {
        if (AppState.notifyFlag) {
            val existing = AppState.exoPlayer
            if (existing != null) {
                val listener = playerListener
                if (listener != null) {
                    existing.removeListener(listener)
                }
                AppState.exoPlayer = null
                existing.release()
            }
        }
        val factory = AdaptiveTrackSelection.Factory()
        val selector = DefaultTrackSelector(requireContext(), factory)
        val newPlayer = ExoPlayer.Builder(requireContext())
            .setTrackSelector(selector)
            .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(requireContext()))
            .build()
        player = newPlayer
        if (AppState.notifyFlag) {
            AppState.exoPlayer = newPlayer
        }
        // The buffering spinner is always shown and the built-in controls are hidden.
        playerView!!.apply {
            setPlayer(newPlayer)
            setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
            setUseController(false)
        }

        // Playback start is reported to playStartListener. Errors go to the fragment that listener
        // refers to, which need not be this one.
        playerListener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                if (playing) {
                    playStartListener?.onPlayingStarted()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                playStartListener?.fragment?.showErrorMessage(error.errorCode)
            }
        }
        player?.addListener(playerListener!!)
    }

    /**
     * Codes 2001 and 2002 show the network-delay text, and 6002 and 6003 show the retry text. Any
     * other code shows nothing.
     */
    override fun showErrorMessage(errorCode: Int) {
        if (errorCode == 2001 || errorCode == 2002) {
            showMessage(getString(R.string.networkDelay))
        } else if (errorCode == 6002 || errorCode == 6003) {
            showMessage(getString(R.string.failRetry))
        }
    }

    override fun onPlaybackStarted() {
        startProgressUpdates()
    }

    override fun playStream(streamUrl: String) {
        logDebug("streamUrl=$streamUrl")
        val context = requireContext()
        // Double-checked creation of the shared manager. The inner check stops two threads that
        // both saw null from each creating one.
        if (PlayerDataSourceManager.instance == null) {
            synchronized(PlayerDataSourceManager::class.java) {
                if (PlayerDataSourceManager.instance == null) {
                    PlayerDataSourceManager.instance = PlayerDataSourceManager(context)
                }
            }
        }
        val manager = PlayerDataSourceManager.instance!!

        val streamType: Int
        val uri = Uri.parse(streamUrl)
        val url = streamUrl.lowercase(Locale.getDefault())
        streamType = if (url.contains(".mpd")) 0 else if (url.contains(".m3u8")) 2 else 4

        // The HTTP factory is built once, with the manager's user agent and redirects allowed
        // between http and https. Later calls reuse it.
        if (manager.httpDataSourceFactory == null) {
            manager.httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(manager.userAgent)
                .setAllowCrossProtocolRedirects(true)
        }
        val dataSourceFactory = DefaultDataSource.Factory(manager.context, manager.httpDataSourceFactory!!)
        val mediaSource: BaseMediaSource = when (streamType) {
            0 -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            2 -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }
        // playWhenReady starts playback once enough is buffered, and REPEAT_MODE_ONE loops the
        // same item when it ends.
        player!!.let {
            it.prepare(mediaSource)
            it.playWhenReady = true
            it.repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    /**
     * Does nothing without a player or while a chain is already running. The first tick runs on
     * playerView's next pass through the main message queue.
     */
    fun startProgressUpdates() {
        if (player == null) return
        logDebug("startProgress mIsStartProgress=$progressRunning")
        if (progressRunning) return
        playerView!!.post(progressRunnable)
        progressRunning = true
    }

    /**
     * Only the fragment's reference is dropped. With notifyFlag set, AppState.exoPlayer stays in
     * place, where the next initPlayer finds and releases it.
     */
    override fun onDestroy() {
        super.onDestroy()
        player = null
        if (!AppState.notifyFlag) {
            AppState.exoPlayer = null
        }
    }

    /**
     * Returns early while PlayLiveActivity is switching. Normally playback resumes only if it had
     * started. When skipNextResume is set, this resume is skipped, except with notifyFlag, which
     * plays anyway. The flag is then cleared, so it affects a single resume.
     */
    override fun onResume() {
        super.onResume()
        if (AppState.notifyFlag) {
            CommonApp.instance.windowManager().hideFloatView()
            loadingView.visibility = View.GONE
        }
        val activity = getActivity()
        if (activity is PlayLiveActivity && activity.isSwitching) return

        if (!skipNextResume) {
            player?.let { if (started) it.play() }
        } else {
            if (AppState.notifyFlag) {
                player?.play()
            }
            skipNextResume = false
        }
    }

    /**
     * With notifyFlag set, the player keeps playing and the progress chain keeps running.
     * Otherwise a started player is paused and marked paused, and the posted progress tick is
     * removed.
     */
    override fun onPause() {
        super.onPause()
        if (AppState.notifyFlag) return
        val currentPlayer = player
        if (currentPlayer != null && started) {
            currentPlayer.pause()
            setPaused(true)
        }

        if (progressRunning) {
            playerView!!.removeCallbacks(progressRunnable)
            progressRunning = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnVideoProgressListener(listener: OnVideoProgressListener?) {
        progressListener = listener
    }

    /**
     * Each tick pushes the position to the activity's seek bar, then reposts itself after 1000 ms.
     */
    class ProgressRunnable(val fragment: DianboPlayFragment) : Runnable {
        override fun run() {
            fragment.player?.let { exoPlayer ->
                val currentPosition = exoPlayer.currentPosition.toInt()
                // A negative duration becomes 0, which disables the seek bar below instead of
                // being divided by.
                val duration = if (exoPlayer.duration < 0) 0 else exoPlayer.duration.toInt()
                val listener = fragment.progressListener
                if (listener != null) {
                    // The progress listener must be an ExitConfirmListener; its activity supplies
                    // the seek bar and the duration text.
                    val liveActivity = (listener as ExitConfirmListener).activity
                    // Updates are skipped while the activity is exiting. Otherwise they run when
                    // page 0 is shown and liveInfo.isDianbo() holds, or when the current fragment
                    // is not paused.
                    if (!liveActivity.isExiting
                        && ((liveActivity.binding.viewPager.currentItem == 0 && liveActivity.liveInfo.isDianbo()) || !liveActivity.currentFragment().isLivePaused)
                    ) {
                        if (duration > 0) {
                            liveActivity.seekBar.visibility = View.VISIBLE
                            liveActivity.seekBar.isEnabled = true
                            // Example: position 30000 ms, duration 120000 ms and seek bar max 1000
                            // give 0.25 × 1000 = 250.
                            val progress =
                                (currentPosition * 1.0 / duration * liveActivity.seekBar.max).toInt()
                            liveActivity.seekBar.progress = progress
                            // lastDuration lives on the activity, so the text is formatted only
                            // when the duration changes, not on every tick.
                            if (duration != liveActivity.lastDuration) {
                                logDebug("duration=$duration")
                                liveActivity.lastDuration = duration
                                val durationText = liveActivity.durationText
                                durationText?.text = PlayLiveActivity.formatDuration(duration)
                            }
                        } else {
                            liveActivity.seekBar.isEnabled = false
                        }
                    }
                }
            }

            // Without a view the chain ends, and progressRunning is cleared so
            // startProgressUpdates can post again.
            val view = fragment.playerView
            if (view != null) {
                view.postDelayed(this, 1000L)
            } else {
                fragment.progressRunning = false
            }
        }
    }

    interface OnVideoProgressListener

    companion object {
        const val ZERO: Int = 0
    }
}
