package com.live.fox.ui.svga;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.net2.BackgroundTask;
import app.state.AppState;

/**
 * Plays the big gift effects of a room one after another: an mp4 effect (giftDir/.tx/gid/gid.mp4)
 * on the VAP view, otherwise the png frames of giftDir/gid/ as a frame sequence. A gift with
 * neither is skipped.
 */
public class ShowBigGiftFragment extends Fragment {

    public static final String giftDir = AppState.externalLivePath + ".Gifts/";

    public AnimView animView;
    public ImageView frameView;
    /** Frame animations playing now; an entry is removed once it has ended. */
    public final List<AnimationInfo> animationList = new ArrayList<>();

    private final LinkedList<Gift> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of an effect until the queue runs dry. showGift only starts playback
     * while this is false.
     */
    private boolean playing;
    private AnimationInfo currentFrames;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_big_gift, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animView = view.findViewById(R.id.big_gift_anim);
        frameView = view.findViewById(R.id.big_gift_frames);
        animView.setAnimListener(new GiftAnimListener(this));
    }

    /** Queues the effect of gift; it plays when the ones before it have finished. */
    public void showGift(Gift gift) {
        queue.add(gift);
        if (!playing) playNext();
    }

    private void playNext() {
        Gift gift = queue.poll();
        // With no view (not yet created, or destroyed), playback stops and waits for the next
        // showGift.
        if (gift == null || animView == null) {
            playing = false;
            return;
        }
        playing = true;
        // For gid 12 the path is giftDir + ".tx/12/12.mp4". An mp4 is chosen over png frames.
        File mp4 = new File(giftDir + ".tx/" + gift.getGid() + "/" + gift.getGid() + ".mp4");
        if (mp4.exists()) {
            animView.setVisibility(View.VISIBLE);
            // The MP4 player lives in ShowBigGiftPlayAnim.kt.
            ShowBigGiftPlayAnimKt.showBigGiftPlayAnim(this, mp4);
            return;
        }
        // list() returns null when the directory is missing.
        String[] frames = new File(giftDir + gift.getGid()).list((dir, name) -> name.endsWith(".png"));
        if (frames != null && frames.length > 0) {
            // Names are sorted as strings, so frame numbers need equal width (01 … 10) to play in
            // order.
            Arrays.sort(frames);
            ArrayList<String> paths = new ArrayList<>();
            for (String frame : frames) paths.add(giftDir + gift.getGid() + "/" + frame);
            currentFrames = new AnimationInfo(frameView.getHeight(), frameView.getWidth(), paths.size(), giftDir + gift.getGid());
            animationList.add(currentFrames);
            frameView.setVisibility(View.VISIBLE);
            new FrameSequencePlayer(frameView, paths).listener = new GiftAnimEndListener(this);
            return;
        }
        // A gift with no effect still goes through onAnimFinished, so the queue moves on.
        onAnimFinished();
    }

    /** The current effect ended (or failed): the next one starts. */
    public void onAnimFinished() {
        // Posted to the main looper, so this may be called from any thread. Skipped gifts chain
        // through posts rather than recursion.
        handler.post(() -> {
            if (currentFrames != null) {
                // run(), not a new thread: the task runs here on the main thread, even when the
                // fragment is no longer added.
                new BackgroundTask(5, this, currentFrames).run();
                currentFrames = null;
            }
            if (!isAdded()) return;
            animView.setVisibility(View.GONE);
            frameView.setVisibility(View.GONE);
            playNext();
        });
    }

    @Override
    public void onDestroyView() {
        // Drops pending finishes and queued gifts. playing is reset so a recreated view can start
        // again.
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        playing = false;
        super.onDestroyView();
    }
}
