package style;

/**
 * How a refresh header or footer moves while pulled: with the content, scaled, fixed behind or in
 * front of it, or filling the layout.
 */
public enum SpinnerStyle {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes them.
     */
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
