package player

import com.opensource.svgaplayer.SVGACallback

/**
 * SVGA playback callback reduced to the progress of the animation (0.0 to 1.0).
 */
interface PlaybackCallback : SVGACallback {
    fun onPercent(v: Double)

    override fun onPause() {}
    override fun onFinished() {}
    override fun onRepeat() {}
    /**
     * Only the progress is passed on; the frame number is dropped.
     */
    override fun onStep(frame: Int, percentage: Double) {
        onPercent(percentage)
    }
}
