/*
 * Mutable event object: type and an optional message are set by the constructors, and times only
 * by its setter.
 */
package com.live.fox.data.entity;

/** EventBus message: type selects the action (e.g. 90 letter received, 1000 profile changed), message carries its JSON. */
public class MessageEvent {
    private int type;
    private String message;
    /**
     * Starts at 0, as neither constructor sets it.
     */
    private int times;

    /**
     * message stays null with this constructor, so readers of getMessage must allow for null.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
