package svga

import com.opensource.svgaplayer.SVGACallback

/**
 * SVGA playback callback that reports the progress (0.0 to 1.0) of each frame step.
 */
abstract class SvgaCallbackAdapter : SVGACallback {
    /**
     * It is open with an empty body, so subclasses may ignore progress, unlike PlaybackCallback.
     */
    open fun onProgress(percentage: Double) {}

    override fun onPause() {}
    override fun onFinished() {}
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {
        onProgress(percentage)
    }
}
