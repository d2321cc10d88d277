/*
 * A Serializable tag tree. Each node carries id, names, code, status, sort, icons, level, type and
 * a parent id, plus a list of child nodes.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabBean implements Serializable {

    public int id;
    public String tagName;
    public String tagNameShow;
    public String code;
    public int status;
    public int tagSort;
    public String iconUrl;
    public String iconUrlSelected;
    public int level;
    public int type;
    public Object parentId;
    /**
     * Starts as an empty list, so iterating it before it is filled yields nothing instead of a
     * NullPointerException, unless the field is later assigned null.
     */
    public List<SystemConfigTagListBean> systemConfigTagList = new ArrayList<>();

    /**
     * Refers to itself through systemConfigTagList, so the tree can nest to any depth. Its
     * parentId is an int, while the top level uses an Object.
     */
    public static class SystemConfigTagListBean implements Serializable {

        public int id;
        public String tagName;
        public String tagNameShow;
        public String code;
        public int status;
        public int tagSort;
        public String iconUrl;
        public String iconUrlSelected;
        public int level;
        public int type;
        public int parentId;
        public List<SystemConfigTagListBean> systemConfigTagList = new ArrayList<>();
    }
}
