package picker;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The "images only" media type of the system photo picker.
 */
public final class ImageMediaType {

    /**
     * The same ImageOnly object the library uses, so comparisons with it hold.
     */
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType INSTANCE =
            ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;

    private ImageMediaType() {
    }
}
