package com.live.fox.ui.live;

import androidx.fragment.app.Fragment;

/** Owner of the two pages LivePagerAdapter shows (page 0 and page 1). */
public class LivePagerHost {
    /**
     * Both fields stay null until assigned; firstPage is page 0 and secondPage is page 1.
     */
    public Fragment firstPage;
    public Fragment secondPage;
}
