/*
 * Plain public-field holder for one bet's notes, money, number text, type code, type text and
 * rebate.
 */
package com.live.fox.data.entity.cp;

public class CpBetBean {

    public int notes;
    public int money;
    public String num;
    public String type;
    public String type_text;
    public int rebate;
}
