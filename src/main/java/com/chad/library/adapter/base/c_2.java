/*
 * Click listener for the close control of an activity-banner entry. Only when it is built with
 * selector 5 and a non-null listener does a click report the entry through onEntryDismissed. Every
 * other selector does nothing.
 */
package com.chad.library.adapter.base;

import android.view.View;

import live.kotlin.code.entity.ActivityEntryEntity;
import live.kotlin.code.widget.ActivityBannerEntryView;

/** Close button of an activity banner entry (selector 5: red-bag entry): drops the entry. */
public final class c_2 implements View.OnClickListener {

    private final ActivityBannerEntryView.EntryCallback listener;
    private final int selector;
    private final ActivityEntryEntity entry;
    private final Object view;

    public c_2(ActivityBannerEntryView.EntryCallback listener, int selector, ActivityEntryEntity entry, Object view) {
        this.listener = listener;
        this.selector = selector;
        this.entry = entry;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The selector check lets one class serve several entry types.
        if (selector == 5 && listener != null) {
            listener.onEntryDismissed(entry);
        }
    }
}
