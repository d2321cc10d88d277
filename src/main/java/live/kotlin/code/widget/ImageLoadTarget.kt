/*
 * Glide target for loads that need a completion callback. Once the drawable is ready it is set on
 * the ImageView, and then onReady is called. Both are held weakly, so a collected view or callback
 * is simply skipped.
 */
package live.kotlin.code.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class ImageLoadTarget(
    @JvmField val imageRef: WeakReference<ImageView>,
    @JvmField val callbackRef: WeakReference<ImageReadyCallback>
) : CustomTarget<Drawable>() {
    override fun onLoadCleared(errorDrawable: Drawable?) {
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        val drawable = resource as Drawable
        imageRef.get()?.setImageDrawable(drawable)
        callbackRef.get()?.onReady()
    }
}
