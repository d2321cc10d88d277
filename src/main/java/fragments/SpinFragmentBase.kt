package fragments

/**
 * The live room fragment as the spin countdown observer receives it.
 */
typealias SpinFragmentBase = com.live.fox.common.LiveRoomControlFragment
