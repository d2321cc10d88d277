// Stand-in for SVGAPlayer (R8 name of SVGAVideoEntity's class): only the members this app calls.
package com.opensource.svgaplayer;

/**
 * A decoded SVGA file: its bytes and its timeline (frame count and frames per second). The
 * drawing content is not decoded by this stand-in.
 */
public class t_2 {

    private byte[] bytes;
    private final int fps;
    private final int frames;

    t_2(byte[] bytes, int fps, int frames) {
        this.bytes = bytes;
        this.fps = fps;
        this.frames = frames;
    }

    public int getFps() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** Size of the file in bytes, 0 after clear. */
    public int getSize() {
        return bytes != null ? bytes.length : 0;
    }

    /** Releases the file data. */
    public void clear() {
        bytes = null;
    }
}
