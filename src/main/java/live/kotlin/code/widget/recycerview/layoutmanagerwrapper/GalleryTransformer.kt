package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import android.view.View
import kotlin.math.abs

/**
 * Shrinks and fades gallery items by their distance from the centre: the centred item is drawn at
 * full size, an item one slot away at 80 % size and 70 % opacity.
 */
class GalleryTransformer {

    /** [fraction] is the item's distance from the centre in item widths, negative on the left. */
    fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        // The distance is capped at one slot, so farther items stay at 80 % size and 70 % opacity.
        // Example: fraction -0.5 gives scale 0.9 and alpha 0.85.
        val distance = abs(fraction).coerceAtMost(1f)
        val scale = 1f - 0.2f * distance
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        item.scaleX = scale
        item.scaleY = scale
        item.alpha = 1f - 0.3f * distance
    }
}
