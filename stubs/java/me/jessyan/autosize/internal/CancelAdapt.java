// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls.
package me.jessyan.autosize.internal;

/** Marks a screen that keeps the system density. */
public interface CancelAdapt {
}
