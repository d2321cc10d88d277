/*
 * After every edit, shows how many characters remain out of 30 in the activity's contentEdit
 * field.
 */
package com.live.fox.ui.mine.activity;

import android.text.Editable;

import watcher.SimpleTextWatcher;

public final class CountLimitWatcher extends SimpleTextWatcher {
    public final EditorMarkActivity activity;

    public CountLimitWatcher(EditorMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CharSequence charSequence = activity.contentEdit.getText();
        if (charSequence != null) {
            // For example, 12 typed characters show 18. Nothing clamps the value, so text longer
            // than 30 shows a negative number.
            int number = 30 - charSequence.length();
            activity.remainCountText.setText(String.valueOf(number));
        }
    }
}
