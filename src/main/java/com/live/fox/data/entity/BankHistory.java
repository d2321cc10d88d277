/*
 * Stores a previously used card as three strings: card number, card name and holder name, each
 * null until set.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A bank card used before for recharge. */
public class BankHistory implements Serializable {
    /**
     * cardNo is a String, which keeps leading zeros and long digit runs that a numeric type would
     * lose.
     */
    private String cardNo;
    private String cardName;
    private String trueName;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

}
