/*
 * Holds an expect string, a down_time int, and names and timelong strings.
 */
package com.live.fox.data.entity.xusdt;

public class QihaoBean {

    public String name;
    public String nickName;
    public int down_time;
    public String expect;
    public String timelong;

    /**
     * Sets only down_time and expect. name, nickName and timelong start as null.
     */
    public QihaoBean(int down_time, String expect) {
        this.down_time = down_time;
        this.expect = expect;
    }
}
