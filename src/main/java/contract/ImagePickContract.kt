package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks up to four images from the gallery (photo picker) and returns their Uris.
 */
class ImagePickContract : ActivityResultContracts.PickMultipleVisualMedia(4)
