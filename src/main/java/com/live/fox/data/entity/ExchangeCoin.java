/*
 * Stores one exchange record as four longs with plain accessors: the record id, the anchor coins
 * given, the gold coins received and the creation time.
 */
package com.live.fox.data.entity;

/** An exchange of anchor income into gold coins (center assets/change/list). */
public class ExchangeCoin {
    private long id;
    private long anchorCoin;
    private long resultCoin;
    /**
     * createTime is a raw long whose unit is not fixed here, so formatting code must know whether
     * it holds seconds or milliseconds.
     */
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAnchorCoin() {
        return anchorCoin;
    }

    public void setAnchorCoin(long anchorCoin) {
        this.anchorCoin = anchorCoin;
    }

    public long getResultCoin() {
        return resultCoin;
    }

    public void setResultCoin(long resultCoin) {
        this.resultCoin = resultCoin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
