/*
 * Contract for views that report password edits to a GridPasswordView.PasswordChangedListener.
 */
package com.drake.engine.password;

public interface PasswordChangeNotifier {
    void setOnPasswordChangedListener(GridPasswordView.PasswordChangedListener listener);
}
