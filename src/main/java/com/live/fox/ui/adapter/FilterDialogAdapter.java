/*
 * Binds each filter option's name and sets the name view's selected state from isSelect; the
 * view's state drawables turn that into the highlight. A change of selection shows only after a
 * rebind.
 */
package com.live.fox.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.FilterItemEntity;

/**
 * Options of the drop-down filter; the selected one is highlighted.
 */
public class FilterDialogAdapter extends BaseQuickAdapter<FilterItemEntity, BaseViewHolder> {

    public FilterDialogAdapter() {
        super(R.layout.item_filter_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterItemEntity item) {
        holder.setText(R.id.tv_filter_name, item.getName());
        holder.getView(R.id.tv_filter_name).setSelected(item.isSelect());
    }
}
