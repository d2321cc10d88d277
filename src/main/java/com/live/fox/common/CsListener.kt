package com.live.fox.common

/**
 * The host activity of the lottery hall fragment, which opens the hot games it taps.
 */
typealias CsListener = HotGameCallback
