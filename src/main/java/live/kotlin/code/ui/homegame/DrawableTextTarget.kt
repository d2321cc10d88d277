/*
 * An image-loading target of a fixed width and height that places the loaded drawable above a
 * TextView's text at its intrinsic bounds. Clearing does nothing, so the last drawable stays.
 */
package live.kotlin.code.ui.homegame

import android.graphics.drawable.Drawable
import android.widget.TextView
import target.SizedTarget
import transition.ResourceTransition

class DrawableTextTarget(val textView: TextView, width: Int, height: Int) :
    SizedTarget<Drawable>(width, height) {
    override fun onResourceReady(resource: Drawable, transition: ResourceTransition?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resource,
            null,
            null
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
