package com.live.fox.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.data.entity.response.LiveGame;

/**
 * Chip picker of the lottery pages; the custom amount typed in {@link #editTextDialog} becomes the
 * last chip.
 */
public class ChipsDialog extends ChipSelectDialog {

    /**
     * These are the inherited fields under other names: the same objects, not copies.
     */
    public final BaseQuickAdapter<LiveGame, BaseViewHolder> chipsAdapter = chipAdapter;
    public final EditTextDialog editTextDialog = customChipDialog;

    public static ChipsDialog newInstance(int span) {
        ChipsDialog dialog = new ChipsDialog();
        dialog.setArguments(spanArguments(span));
        return dialog;
    }
}
