package com.live.fox.ui.live

/**
 * Room event for the paid-time countdown of LiveRoomControlFragment: [add] true shows it, false
 * removes it (sent through LiveRoomControlFragment.call).
 */
class CountEvent(val add: Boolean)

/** The countdown event: shown (true) or removed (false). */
fun addOrRemoveCountEvent(add: Boolean): CountEvent = CountEvent(add)
