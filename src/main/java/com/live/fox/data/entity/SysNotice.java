/*
 * One notice: a long id, its content text and a long createTime, each stored as set; this class
 * does not fix the unit of the time.
 */
package com.live.fox.data.entity;

/** An official system notice. */
public class SysNotice {
    private long id;
    private String content;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
