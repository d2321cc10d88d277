package marquee;

/** A message scrolled across the live room (floating ad / big gift notice); type 13 uses the balloon icon. */
public class MarqueeMessage {
    public String text;
    public int type;
}
