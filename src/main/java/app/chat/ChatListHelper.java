package app.chat;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scroll state of a room chat list: the messages shown, the furthest position seen, and the
 * "new messages" indicator shown while unread messages sit below the visible ones.
 */
public class ChatListHelper<T> {

    /** True while the list scrolls to the bottom by itself. */
    public boolean smoothScrolling;

    /** The unread-messages indicator; hidden once the list reaches the bottom. */
    public View emptyView;

    /** Furthest adapter position the user has seen. */
    public int offsetCount;

    /** Messages of the chat list. */
    public List<T> messageList = new CopyOnWriteArrayList<>();

    /** Told the unread count (a com.live.fox.common.CommonScrollCallback). */
    public Object listener;
}
