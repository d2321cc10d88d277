package live.kotlin.code.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Sets the loaded drawable and notifies the callback if neither has been garbage collected; load
 * errors are ignored.
 */
class ImageLoadTarget(
    @JvmField val imageRef: WeakReference<ImageView>,
    @JvmField val callbackRef: WeakReference<ImageReadyCallback>
) : f3.c_2() {
    override fun h(errorDrawable: Drawable?) {
    }

    override fun a(
        resource: Any,
        transition: g3.d_2?
    ) {
        // The request is built with asDrawable, so the resource is a Drawable.
        val drawable = resource as Drawable
        imageRef.get()?.setImageDrawable(drawable)
        callbackRef.get()?.onReady()
    }
}
