/*
 * Defers an image load until the ImageView is laid out. loadImage attaches this listener when no
 * size is cached. On the next layout change it removes itself, caches the measured width and
 * height under the bind_view_wight and bind_view_height tags, and calls loadImageWithOptions.
 */
package live.kotlin.code.widget

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.live.fox.R

class ImageLayoutChangeListener (
    @JvmField val imageView: ImageView,
    @JvmField val placeholderRes: Int?,
    @JvmField val url: String?,
    @JvmField val cornerRadius: Int?
) : View.OnLayoutChangeListener {

    /**
     * errorRes, uri, thumbnail, lifecycleOwner and readyCallback stay null, so every load from
     * here passes null for them.
     */
    @JvmField
    val errorRes: Int? = null

    @JvmField
    val uri: Uri? = null

    @JvmField
    val thumbnail: Float? = null

    @JvmField
    val lifecycleOwner: LifecycleOwner? = null

    @JvmField
    val readyCallback: ImageReadyCallback? = null

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first keeps this one-shot; otherwise each later layout pass would start
        // another load.
        view.removeOnLayoutChangeListener(this)
        imageView.apply {
            // Zero sizes are stored too; loadImage treats a stored 0 as unknown and checks layout
            // again.
            view.setTag(R.id.bind_view_wight, this.measuredWidth) // 同步跟新
            view.setTag(R.id.bind_view_height, this.measuredHeight)
            if (this.measuredWidth > 0 && this.measuredHeight > 0) {
                loadImageWithOptions(
                    imageView = this,
                    placeholderRes = placeholderRes,
                    url = url,
                    errorRes = errorRes,
                    uri = uri,
                    radius = cornerRadius,
                    thumbnail = thumbnail,
                    lifecycleOwner = lifecycleOwner,
                    readyCallback = readyCallback
                )
            } else {
                loadImageWithOptions(
                    imageView = imageView,
                    placeholderRes = placeholderRes,
                    url = url,
                    errorRes = errorRes,
                    uri = uri,
                    radius = cornerRadius,
                    thumbnail = thumbnail,
                    lifecycleOwner = lifecycleOwner,
                    readyCallback = readyCallback
                )
            }
        }
    }
}
