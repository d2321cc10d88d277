/*
 * Plays a list of image files as an animation in an ImageView. Each showFrame call posts a task
 * that decodes one frame and, unless reading fails or the last frame is reached, posts the next
 * one. Frames therefore follow about 30 ms apart on the view's message queue. The listener hears
 * of the start, and of the end on failure or after the last frame.
 */
package com.live.fox.ui.svga;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.live.fox.utils.LogUtils2;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 将帧文件利用 {@link BitmapFactory} 逐帧播放
 *
 */
public final class FrameSequencePlayer {
    /** 第一帧至最后一帧的帧文件路径 */
    public final List<String> framePaths;
    /** 最后一帧索引 */
    public final int lastIndex;
    /** 显示图片 */
    public final ImageView imageView;
    /** 是否循环播放 */
    public final boolean loop;

    /**
     * Playback starts here, and the first frame runs 30 ms later, so a listener assigned right
     * after construction still receives onAnimationStart. An empty list gives lastIndex -1 and
     * ends at once through the error path.
     */
    public FrameSequencePlayer(ImageView imageView, ArrayList<String> framePaths) {
        this.imageView = imageView;
        this.framePaths = framePaths;
        this.lastIndex = framePaths.size() - 1;
        // loop is always false, so playback stops after the last frame.
        this.loop = false;

        showFrame(0);
    }

    public AnimationListener listener;

    public final void showFrame(final int index) {
        // 每帧延时30毫秒
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }

                // Any missing or unreadable frame clears the image, reports the end and stops the
                // chain.
                try {
                    if (framePaths == null) {
                        throw new NullPointerException();
                    }
                    try (FileInputStream in = new FileInputStream(framePaths.get(index))) {
                        imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                    }
                } catch (Exception e) {
                    LogUtils2.log("index:" + index + ", 文件播放错误");
                    imageView.setImageBitmap(null);
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    return;
                }

                if (index == lastIndex) {
                    if (loop) {
                        if (listener != null) {
                            listener.onAnimationRepeat();
                        }
                        showFrame(0);
                    } else if (listener != null) {
                        imageView.setImageBitmap(null);
                        listener.onAnimationEnd();
                    }
                } else {
                    showFrame(index + 1);
                }
            }
        }, 30);
    }

    public interface AnimationListener {

        /** 动画开始 */
        void onAnimationStart();

        /**
         * 播放一次动画
         */
        void onAnimationRepeat();

        /** 动画结束 */
        void onAnimationEnd();
    }
}
