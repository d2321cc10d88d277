package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/** Glide's transition for a loaded Drawable, as passed to a target's onResourceReady. */
typealias ResourceTransition = Transition<in Drawable>
