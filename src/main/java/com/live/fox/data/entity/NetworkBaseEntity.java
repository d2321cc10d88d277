/*
 * Generic wrapper for one server reply: the status code, the message and a payload of type T, with
 * no checks of its own.
 */
package com.live.fox.data.entity;

/** The server's JSON envelope {"code":0,"msg":"ok","data":...} as read by Retrofit. */
public class NetworkBaseEntity<T> {
    private int code;
    private String msg;
    /**
     * Null until set; T fixes the payload type for each call.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
