package icon;

/**
 * Identifies an icon that a DrawableProvider draws.
 */
public final class Icon {
}
