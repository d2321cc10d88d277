package app.tab;

/**
 * Installed on a SlidingTabLayout by the screen that may refuse a tab tap (the hall tab for
 * logged-out users, see app.home.ClickHandler).
 */
public interface OnTabInterceptionListener {
}
