/*
 * Glide target that loads the icon at the given size and then sets it as the TextView's left
 * compound drawable, with a fixed arrow on the right. Both drawables get their intrinsic bounds.
 * The holder is used only to get a context for the arrow.
 */
package live.kotlin.code.ui.homeprofile

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.live.fox.R

class ProfileDrawableTarget(
    private val holder: ProfileAdapter.ProfileViewHolder,
    private val textView: TextView,
    width: Int,
    height: Int
) : CustomTarget<Drawable>(width, height) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val context = holder.root.context
        val rightDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_arrow_more_right
        )
        
        textView.setCompoundDrawablesWithIntrinsicBounds(
            resource, 
            null, 
            rightDrawable, 
            null
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
