/*
 * Carries one withdrawal record as private fields with plain getters and setters; nothing is
 * computed or checked, so set values come back unchanged.
 */
package com.live.fox.data.entity;

/** A withdraw record; status 1/5 paid, 0/3/4/7 reviewing, 2 refused, 6 failed. */
public class Withdraw {
    private long id;
    private int type;
    /**
     * Takes any int, so a value outside the codes listed above, such as 8, is stored as is.
     */
    private int status;
    private String cardNo;
    private String anchorName;
    /**
     * A binary double: adding 0.1 and 0.2 gives 0.30000000000000004, so summed amounts may need
     * rounding.
     */
    private double cash;
    private long gmtCreate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

}
