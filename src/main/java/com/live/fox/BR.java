package com.live.fox;

/** Ids of the data-binding variables the layouts bind (what the data-binding compiler would generate). */
public class BR {
    /**
     * Id 0 means all variables; the other ids must match those the layouts' bindings use.
     */
    public static final int _all = 0;
    public static final int viewModel = 1;
}
