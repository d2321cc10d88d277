/*
 * Holds category data with two separate child lists. homeSonsList and homeSonList have different
 * element types, HotSonBeans and HotSonbean.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class HotGameBean {

    public int sort;
    public String remark;
    public String img;
    public String id;
    public String name;
    public int categoryId;
    public List<HotSonBeans> homeSonsList;
    public List<HotSonbean> homeSonList;
}
