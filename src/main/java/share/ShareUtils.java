package share;

import java.util.List;
import java.util.UUID;

/** Share attachments; photos are not uploaded as attachments in this build, so there are none. */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static List<String> getPhotoUrls(Object content, UUID callId) {
        // Callers get null, not an empty list.
        return null;
    }
}
