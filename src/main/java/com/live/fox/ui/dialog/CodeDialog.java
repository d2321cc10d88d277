package com.live.fox.ui.dialog;

/**
 * Chip ("code") picker opened from the dice game sheet.
 */
public class CodeDialog extends ChipSelectDialog {

    /**
     * span is chips per row, stored under "span".
     */
    public static CodeDialog newInstance(int span) {
        CodeDialog dialog = new CodeDialog();
        dialog.setArguments(spanArguments(span));
        return dialog;
    }
}
