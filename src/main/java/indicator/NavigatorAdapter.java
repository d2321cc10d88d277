package indicator;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * The app's base for the title adapters of a MagicIndicator CommonNavigator; without overrides it
 * shows no tabs.
 */
public abstract class NavigatorAdapter extends CommonNavigatorAdapter {

    @Override
    public int getCount() {
        // Subclasses override this and getTitleView; the blank View returned below shows nothing.
        return 0;
    }

    @Override
    public View getTitleView(Context context, int index) {
        return new View(context);
    }
}
