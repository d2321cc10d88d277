package com.live.fox.data.entity;

/**
 * A noble/VIP grade's look: small badge icon, flag image, optional target screen, label, text
 * colour ("#RRGGBB") and the circle background of the avatar.
 */
public class FunctionItem {
    public int resSmall;
    public int resFlag;
    /**
     * May be null when the grade has no target screen.
     */
    public Class<?> target;
    public String name;
    /**
     * Colour as text, e.g. "#FF8800".
     */
    public String colorRes;
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public int circleBg;

    public FunctionItem(int resSmall, int resFlag, Class<?> target, String name, String colorRes) {
        this.resSmall = resSmall;
        this.resFlag = resFlag;
        this.target = target;
        this.name = name;
        this.colorRes = colorRes;
    }
}
