// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.internal.instrument;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A crash-shield report: the error type and its stack trace. */
public final class InstrumentData {

    /** Report kinds. */
    public enum Type {
        FensaTix
    }

    private final String text;

    /** A report of {@code error}. */
    public InstrumentData(Throwable error, Type type) {
        this.text = type + ": " + Log.getStackTraceString(error);
    }

    /** A report read back from {@code file}. */
    public InstrumentData(File file) {
        String read;
        try {
            read = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            read = null;
        }
        this.text = read;
    }

    /** Whether the report has content. */
    public boolean b() {
        return text != null && !text.isEmpty();
    }

    /** Saves the report; this stand-in has no report store, so it goes to the log. */
    public void c() {
        Log.w("InstrumentData", text);
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
