/*
 * A list row for BaseRecyclerViewAdapterHelper's multi-type adapter, which picks each row's layout
 * from getItemType.
 */
package com.live.fox.data.entity.xusdt;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotBean implements MultiItemEntity {

    public int isHot;
    public String icon;
    public Object gameType;
    public String chinese;
    public String name;
    public String playMethod;

    public int Type;

    /**
     * The view type is given only here. Changing the public Type field afterwards changes which
     * layout the adapter picks.
     */
    public HotBean(int type) {
        this.Type = type;
    }

    @Override
    public int getItemType() {
        return Type;
    }
}
