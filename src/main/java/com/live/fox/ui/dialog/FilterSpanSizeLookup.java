/*
 * Sizes grid cells for the owner dialog's filter items: an item whose name is longer than 15
 * characters spans two columns, and any other item spans one.
 */
package com.live.fox.ui.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.fox.data.entity.FilterItemEntity;

public final class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FilterDialog owner;

    public FilterSpanSizeLookup(FilterDialog filterDialog) {
        this.owner = filterDialog;
    }

    @Override
    public int getSpanSize(int position) {
        return ((FilterItemEntity) owner.entity.getFilterItems().get(position)).getName().length() > 15 ? 2 : 1;
    }
}
