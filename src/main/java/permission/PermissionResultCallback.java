package permission;

import java.util.ArrayList;

/** Answer to a runtime permission request (see {@code app.internal.l_2.X}). */
public interface PermissionResultCallback {
    /**
     * @param allGranted true when every requested permission is granted
     * @param grantedList the granted permissions
     * @param deniedList the refused permissions
     */
    void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList);
}
