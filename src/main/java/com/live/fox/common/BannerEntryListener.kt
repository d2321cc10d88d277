/*
 * Implements ActivityBannerEntryView.EntryClickListener with an empty body, holding the given
 * LiveRoomControlFragment.
 */
package com.live.fox.common

import live.kotlin.code.widget.ActivityBannerEntryView

class BannerEntryListener(private val fragment: LiveRoomControlFragment) :
    ActivityBannerEntryView.EntryClickListener {

}
