// Stand-in for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** A navigator drawn by MagicIndicator; it follows the pager events the indicator forwards. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Builds the navigator's views when it is attached to the indicator. */
    void onAttachToMagicIndicator();
}
