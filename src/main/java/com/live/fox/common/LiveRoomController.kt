package com.live.fox.common

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A live room screen that lists the room's users: tapping a user (MultiClickListener type 0)
 * enters that user's room, or shows the user's card when the room is hidden.
 */
interface LiveRoomController {
    /**
     * Star projections let an adapter of any item and holder type fit here.
     */
    val anchorAdapter: BaseQuickAdapter<*, *>

    fun enterRoom(type: Int, uid: Long)

    fun showUserCard(uid: Long)
}
