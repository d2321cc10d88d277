package banner;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Banner tap with the tapped item's model; BGABanner calls it through its delegate method e.
 */
public interface BannerClickListener extends BGABanner.c_2 {

    void onBannerClick(Object model);

    /**
     * Forwards the library's callback so implementers only write onBannerClick.
     */
    @Override
    default void e(Object model) {
        onBannerClick(model);
    }
}
