package com.live.fox.ui.dialog;

/**
 * Chip picker opened from the Thai lottery room sheet.
 */
public class ChipsDialogFragment extends ChipSelectDialog {

    /**
     * span is chips per row, stored under "span".
     */
    public static ChipsDialogFragment newInstance(int span) {
        ChipsDialogFragment dialog = new ChipsDialogFragment();
        dialog.setArguments(spanArguments(span));
        return dialog;
    }
}
