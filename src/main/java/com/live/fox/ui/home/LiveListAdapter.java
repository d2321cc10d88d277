/*
 * Adapts sectioned live-room items to header and room cells, and mirrors them into items, where
 * each row holds its anchor or null for a header. Every path that replaces or appends data ends by
 * rebuilding that mirror, so its positions match the adapter positions: the constructor, setList,
 * setPageData and setColumnData. Headers show one fixed title. Room cells show the nickname, the
 * rq value, a PK badge and the cover.
 */
package com.live.fox.ui.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.svga.AnchorSectionItem;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two-column grid of live rooms with section headers. {@link #items} holds the anchor of every
 * row in adapter order (null for a header).
 */
public class LiveListAdapter extends BaseSectionQuickAdapter<AnchorSectionItem, BaseViewHolder> {

    public final List<Object> items = new ArrayList<>();
    /** Column whose rooms are shown. */
    public int columnType;

    public LiveListAdapter(List<AnchorSectionItem> data) {
        super(R.layout.item_live_header, R.layout.item_live_room, data);
        // This fills the mirror for the data handed to the constructor.
        syncItems();
    }

    private void syncItems() {
        // The mirror is rebuilt from scratch, so repeated calls are harmless and no stale rows
        // remain.
        items.clear();
        for (AnchorSectionItem item : getData()) {
            items.add(item.header ? null : item.anchor);
        }
    }

    /** Page 0 or 1 replaces the rooms, a later page is appended. */
    public void setPageData(int page, List<AnchorSectionItem> data) {
        // For example, page 1 shows only the new rows, while page 3 appends after the rows already
        // shown.
        if (page <= 1) {
            setList(data);
        } else {
            addData(data);
        }
        syncItems();
    }

    public void setColumnData(int columnType, List<AnchorSectionItem> data) {
        this.columnType = columnType;
        setList(data);
        syncItems();
    }

    @Override
    public void setList(Collection<? extends AnchorSectionItem> list) {
        // Overridden so that every setList call, including those from inside the library, keeps
        // items aligned with the adapter.
        super.setList(list);
        syncItems();
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder holder, @NonNull AnchorSectionItem item) {
        // Every header shows the same string; no field of the item is read.
        holder.setText(R.id.tv_live_header, holder.itemView.getContext().getString(R.string.recommend_live));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnchorSectionItem item) {
        Anchor anchor = item.anchor;
        holder.setText(R.id.tv_live_nickname, anchor.getNickname());
        holder.setText(R.id.tv_live_rq, String.valueOf(anchor.getRq()));
        // setGone(true) hides the badge, so it shows only while the anchor is in PK.
        holder.setGone(R.id.iv_live_pk, !anchor.isPking());
        ImageView cover = holder.getView(R.id.iv_live_cover);
        ImageLoader.loadImage(getContext(), anchor.getAvatar(), cover);
    }
}
