/*
 * Pager-title change listener for a magic-indicator title view that holds the ImageView given at
 * construction in a final field.
 */
package com.live.fox.ui.usdthome.agent;

import android.widget.ImageView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class IconTitleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final ImageView imageView;

    public IconTitleListener(ImageView mIconBack) {
        this.imageView = mIconBack;
    }
}
