/*
 * Wraps an Anchor as an entry for a sectioned list: the no-argument constructor makes a header,
 * the other makes an anchor row.
 */
package com.live.fox.ui.svga;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.live.fox.data.entity.Anchor;

public final class AnchorSectionItem implements SectionEntity {
    public boolean header;
    public Anchor anchor;

    @Override
    public final int getItemType() {
        // Headers report type -99 and anchor rows -100.
        return header ? -99 : -100;
    }

    @Override
    public final boolean isHeader() {
        return header;
    }

    public AnchorSectionItem() {
        header = true;
    }

    public AnchorSectionItem(Anchor anchor) {
        this.anchor = anchor;
    }
}
