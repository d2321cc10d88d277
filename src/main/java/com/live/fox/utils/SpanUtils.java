/*
 * Builds a SpannableStringBuilder one piece at a time. Each append or appendImage first flushes
 * the previous pending piece: it writes that piece's text or image, wraps it in the colour and
 * click spans set since, then resets those styles. Styles must therefore follow the append they
 * belong to. For example, append("a").setForegroundColor(red).append("b").create() gives a red "a"
 * and a plain "b", while a colour set before any append is dropped by the first flush.
 */
package com.live.fox.utils;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import app.ui.AppContextHolder;

/**
 * Builds styled text piece by piece. Styles set after an append (foregroundColor, clickSpan) apply
 * to that appended piece; they are applied when the next piece is appended or on create().
 */
public final class SpanUtils {

    /**
     * Marks that no colour was set; a colour of exactly this value is treated the same way and
     * gets no span.
     */
    private static final int NO_COLOR = 0x00000001;

    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /** The built text, set by create(). */
    public SpannableStringBuilder spannable;
    public int foregroundColor = NO_COLOR;
    public ClickableSpan clickSpan;

    private CharSequence pendingText;
    private Bitmap pendingImage;

    public SpanUtils append(CharSequence text) {
        flush();
        pendingText = text;
        return this;
    }

    public SpanUtils appendImage(Bitmap bitmap) {
        flush();
        pendingImage = bitmap;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        spannable = builder;
        return builder;
    }

    private void flush() {
        int start = builder.length();
        if (pendingText != null) {
            builder.append(pendingText);
        } else if (pendingImage != null) {
            // The ImageSpan needs characters to cover, and the bitmap is drawn over these five
            // placeholder characters.
            builder.append("<img>");
            builder.setSpan(new ImageSpan(AppContextHolder.getContext(), pendingImage, ImageSpan.ALIGN_BASELINE),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int end = builder.length();
        if (end > start) {
            if (foregroundColor != NO_COLOR) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        pendingText = null;
        pendingImage = null;
        foregroundColor = NO_COLOR;
        clickSpan = null;
    }
}
