package anim

import com.opensource.svgaplayer.SVGACallback

/**
 * SVGA playback callback with empty handlers; subclasses override the events they need.
 */
abstract class AnimCallbackAdapter : SVGACallback {
    /**
     * Each handler is empty, so an unhandled event is simply dropped.
     */
    override fun onPause() {}
    override fun onFinished() {}
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {}
}
