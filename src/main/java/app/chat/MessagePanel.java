package app.chat;

import java.util.ArrayList;

/**
 * Host side of the room message panel.
 */
public final class MessagePanel {

    /**
     * The private constructor means the class only hosts the Callback type.
     */
    private MessagePanel() {
    }

    /** Result of the permission check made before going live from the panel. */
    public interface Callback {
        void onAuthCheckResult(boolean hasStream, ArrayList<String> missingPermissions, ArrayList<String> needRationale);
    }
}
