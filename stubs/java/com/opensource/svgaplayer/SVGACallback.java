// Stand-in for SVGAPlayer: only the members this app calls.
package com.opensource.svgaplayer;

/** Playback events of an SVGAImageView. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    /** [percentage] runs from just above 0 to 1.0 at the last frame. */
    void onStep(int frame, double percentage);
}
