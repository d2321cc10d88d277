// Stand-in for the drake Engine library (com.drake.engine): only the members this app calls.
package com.drake.engine.password;

import com.drake.engine.password.imebugfixer.ImeDelBugFixedEditText;

/** Listener types of the grid password input. */
public final class GridPasswordView {

    private GridPasswordView() {
    }

    /** Receives the delete key from ImeDelBugFixedEditText. */
    public interface DelKeyEventHandler extends ImeDelBugFixedEditText.DelKeyEventListener {
        void onDeleteKey();
    }

    /** Notified of password edits. */
    public interface PasswordChangedListener {
    }
}
