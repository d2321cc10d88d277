package com.live.fox.common;

import app.chat.ChatMessageAdapter;

/**
 * Attach listener of the room chat list; gives the adapter the room whose chat state it updates.
 */
public final class LiveRoomItemListener implements ChatMessageAdapter.OnItemViewAttachedListener {

    /**
     * A strong reference: the fragment stays reachable as long as this listener is.
     */
    public final LiveRoomControlFragment room;

    public LiveRoomItemListener(LiveRoomControlFragment room) {
        this.room = room;
    }
}
