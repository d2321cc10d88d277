package bindingadapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text helpers the data-binding classes call: one-way text setting that skips unchanged text,
 * reading the text back, and the watcher that reports edits for two-way bindings.
 */
public final class TextBindingAdapters {
    /**
     * Weak keys, so a view can still be collected; the map only remembers its current watcher.
     */
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    private TextBindingAdapters() {
    }

    /** Sets the text unless it equals the text shown, so the cursor and input are not reset. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same object, or null while empty text is shown, needs no update.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals so style changes still count; plain text by
        // characters.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /** Same as {@link #setText(TextView, CharSequence)}; used for fields bound both ways. */
    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Reports each text change to the binding's listener, replacing the watcher set before on
     * this view; a null listener removes it.
     */
    public static void setTextWatcher(TextView view, final InverseBindingListener listener) {
        // The old watcher goes first so each view reports through one listener only.
        TextWatcher old = WATCHERS.remove(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (listener == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports during the change; before and after are not needed.
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        WATCHERS.put(view, watcher);
        view.addTextChangedListener(watcher);
    }

    public static void setTextAttrChanged(TextView view, InverseBindingListener listener) {
        setTextWatcher(view, listener);
    }

    public static void addTextChangedListener(TextView view, InverseBindingListener listener) {
        setTextWatcher(view, listener);
    }

    /**
     * Null equals null; otherwise lengths, then characters one by one, e.g. "ab" and "ac" differ
     * at index 1.
     */
    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
