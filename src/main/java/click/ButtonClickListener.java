package click;

import java.util.ArrayList;

import permission.PermissionResultCallback;

/**
 * Result of a runtime permission request: whether everything asked for was granted, and the
 * granted and denied permission names.
 */
public interface ButtonClickListener extends PermissionResultCallback {

    /**
     * Implementors see the lists only as ArrayList<?>; allGranted arrives here unchanged as
     * granted.
     */
    void onPermissionResult(boolean granted, ArrayList<?> grantedList, ArrayList<?> deniedList);

    /** Lets a permission request (app.internal.l_2.X(..).e(..)) answer this listener. */
    @Override
    default void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList) {
        // The lists are passed on as received, without copying or filtering.
        onPermissionResult(allGranted, grantedList, deniedList);
    }
}
