package com.live.fox.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only ASCII letters and digits into a password field; other typed or pasted characters are
 * dropped.
 */
public final class PasswordInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Only ASCII ranges are kept, so accented or full-width letters and digits are
            // dropped.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) kept.append(c);
            else changed = true;
        }
        // Null tells the framework to accept the source unchanged. For example, "ab#1" becomes
        // "ab1".
        return changed ? kept.toString() : null;
    }
}
