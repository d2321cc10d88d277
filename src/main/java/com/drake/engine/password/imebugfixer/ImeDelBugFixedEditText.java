/*
 * An edit text that turns IME delete requests into a callback. Its input connection is wrapped in
 * FunctionAdapter, which rewrites a one-character backward deleteSurroundingText as a DEL key down
 * and up pair. sendKeyEvent then sends DEL key-down events to the registered listener instead of
 * the wrapped connection. Without a listener, those key events reach the wrapped connection.
 */
package com.drake.engine.password.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.drake.engine.password.GridPasswordView.DelKeyEventHandler;

public class ImeDelBugFixedEditText extends AppCompatEditText {

    public DelKeyEventListener delKeyEventListener;

    public interface DelKeyEventListener {
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnectionWrapper wrapper
                = new FunctionAdapter(super.onCreateInputConnection(outAttrs));
        return wrapper;
    }

    public final class FunctionAdapter extends InputConnectionWrapper {

        public FunctionAdapter(final InputConnection target) {
            // Passing true makes the wrapper mutable, so its target can later be replaced.
            super(target, true);
        }

        @Override
        public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Example: beforeLength 1, afterLength 0 is a plain backspace. With a listener, the
            // down event returns true through the listener path below, then the up event reaches
            // the target. Any other lengths are forwarded unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) 
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public final boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN 
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // soft delete
                DelKeyEventListener listener = ImeDelBugFixedEditText.this.delKeyEventListener;
                if (listener != null) {
                    ((DelKeyEventHandler) listener).onDeleteKey();
                    return true;
                }
            }

            return super.sendKeyEvent(event);
        }
    }

    public void setDelKeyEventListener(DelKeyEventListener listener) {
        this.delKeyEventListener = listener;
    }
}
