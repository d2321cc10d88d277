package com.live.fox.data.entity;

/** A bank (or coin) offered for recharge; check marks the chosen one. */
public class SupportBankEntity {
    private String bank;
    /**
     * check defaults to false. Keeping only one entry checked is left to the caller.
     */
    private boolean check;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
