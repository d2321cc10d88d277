package login;

import android.media.MediaPlayer;

import com.live.fox.LoginModeSelActivity;

/** Loops the login screen's background video and hands its player to the screen for muting. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final LoginModeSelActivity activity;

    public VideoPreparedListener(LoginModeSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        // Volume follows voiceOn at the moment the video is prepared: 1 is full and 0 is muted.
        float volume = activity.voiceOn ? 1f : 0f;
        mp.setVolume(volume, volume);
        // Kept on the activity so its volume can be changed later.
        activity.player = mp;
    }
}
