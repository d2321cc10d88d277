package com.live.fox.manager;

/** Receives the IM messages the app listens to (type = the app's message type, message = JSON text). */
public interface IMMessageListener {

    /**
     * By default forwards to onNewMessage, so an implementer may override either one.
     */
    default void onMessageReceived(int type, String message) {
        onNewMessage(type, message);
    }

    default void onNewMessage(int type, String data) {
    }
}
