// Stand-in for SVGAPlayer: only the members this app calls.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

/** Texts and images that replace named layers of an animation. */
public class SVGADynamicEntity {

    final Map<String, StaticLayout> dynamicTexts = new HashMap<>();
    final Map<String, Bitmap> dynamicImages = new HashMap<>();
    final Map<String, String> dynamicImageUrls = new HashMap<>();

    public void setDynamicText(StaticLayout layout, String forKey) {
        dynamicTexts.put(forKey, layout);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImageUrls.remove(forKey);
        dynamicImages.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        dynamicImages.remove(forKey);
        dynamicImageUrls.put(forKey, url);
    }

    public void clearDynamicObjects() {
        dynamicTexts.clear();
        dynamicImages.clear();
        dynamicImageUrls.clear();
    }
}
