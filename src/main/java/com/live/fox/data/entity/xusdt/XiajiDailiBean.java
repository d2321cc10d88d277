/*
 * Holds an int totalNum and a list of lower-level entries.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class XiajiDailiBean {

    public int totalNum;
    public List<ProxyBelowListListBean> proxyBelowListList;

    /**
     * Every field is a String, including the counts belowNum and userNum, so arithmetic on them
     * needs parsing first.
     */
    public static class ProxyBelowListListBean {

        public String parentUid;
        public String belowNum;
        public String belowUid;
        public String userNum;
    }
}
