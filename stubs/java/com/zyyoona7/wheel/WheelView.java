// Stand-in for the WheelView library (com.zyyoona7.wheel): only the members this app calls.
package com.zyyoona7.wheel;

/** Option types of the wheel view. */
public final class WheelView {

    /**
     * Not creatable here, unlike the library's WheelView, which is a View.
     */
    private WheelView() {
    }

    /** How far the selection dividers reach: the full width, the text, or all text. */
    public enum DividerType {
        FILL,
        WRAP,
        WRAP_ALL
    }

    /** Which way a curved wheel bends. */
    public enum CurvedArcDirection {
        LEFT,
        CENTER,
        RIGHT
    }
}
