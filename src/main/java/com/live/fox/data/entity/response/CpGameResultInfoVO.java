package com.live.fox.data.entity.response;

import java.io.Serializable;

/** A lottery draw (expect = issue number, code = drawn numbers separated by , or |); also the expect entry of a bet request with its multiple. */
public class CpGameResultInfoVO implements Serializable {
    private String expect;
    /**
     * Separators vary between , and |. CpFactory.sortSeDie accepts both.
     */
    private String code;
    private long openTime;
    /**
     * 0 when unset; a bet request sets it explicitly.
     */
    private int multiple;

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

}
