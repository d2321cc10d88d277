// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls.
package me.jessyan.autosize.internal;

/** A screen with its own design size: getSizeInDp across the width, or the height. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
