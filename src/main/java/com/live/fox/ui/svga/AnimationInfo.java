/*
 * Describes a frame animation: its size, frame count and file directory, plus a mutable timestamp.
 */
package com.live.fox.ui.svga;

public final class AnimationInfo {
    /** 宽度 */
    public final int width;
    /** 高度 */
    public final int height;
    /** 总帧数 */
    public final int frameCount;
    /** 资源目录路径 */
    public final String directory;
    public long timestamp;

    /**
     * Parameters come height first, then width.
     */
    public AnimationInfo(int height, int width, int frameCount, String directory) {
        this.width = width;
        this.height = height;
        this.frameCount = frameCount;
        this.directory = directory;
    }
}
