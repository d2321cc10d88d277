/*
 * Holds an int id, an expect string and a list of integer results.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class CpQIshuBean {
    public int id;
    public String expect;
    public List<Integer> lotteryResult;
}
