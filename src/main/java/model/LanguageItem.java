package model;

import android.graphics.drawable.Drawable;

/** A language offered on the language screen: its flag and its name in that language. */
public class LanguageItem {
    public Drawable flag;
    /**
     * Written in its own language, so it reads the same whatever the app language is.
     */
    public String name;
}
