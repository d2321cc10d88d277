// Stand-in for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

/** Supplies the tabs of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {

    /**
     * The library's adapter also supplies an indicator; this stub has none.
     */
    public abstract int getCount();

    /** The tab view at index; its click handling is the adapter's. */
    public abstract View getTitleView(Context context, int index);
}
