package com.live.fox.data.entity;

import java.io.Serializable;

/** A bank offered in the recharge bank list. */
public class BankInfoList implements Serializable {
    /**
     * Holds one bank's name only. The offered list is a collection of these.
     */
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
