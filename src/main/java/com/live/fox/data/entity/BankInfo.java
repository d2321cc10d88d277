/*
 * Stores one bank account as a serializable bean with an id, type, bank name, card number, holder
 * name, mobile, a logs string, the bankCount limit and a check flag. Besides the plain accessors,
 * getBankId exposes the same id under a second name.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A bank card of the user (or a receiving account of a recharge channel); bankCount = how many cards may be bound. */
public class BankInfo implements Serializable {
    private long id;
    private int type;
    private String bankName;
    private String cardNo;
    private String trueName;
    private String mobile;
    private String logs;
    private int bankCount;
    /**
     * check is a plain boolean, false by default. Nothing here keeps only one account checked
     * within a list.
     */
    private boolean check;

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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public int getBankCount() {
        return bankCount;
    }

    public void setBankCount(int bankCount) {
        this.bankCount = bankCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** The account's id, as the transfer submit sends it ("bankId"). */
    public long getBankId() {
        // No separate field backs this getter; it returns id. setId therefore also changes the
        // bankId sent: after setId(7), this returns 7.
        return id;
    }

}
