package permission;

import java.util.ArrayList;

/** Answer to a runtime permission request. */
public interface PermissionCallback {
    /**
     * @param allGranted true when every requested permission is granted
     * @param grantedList the granted permissions
     * @param deniedList the refused permissions
     */
    void onPermissionResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList);
}
