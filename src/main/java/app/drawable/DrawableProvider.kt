/*
 * Contract for supplying a Drawable for an Icon, with a reset hook.
 */
package app.drawable

import android.graphics.drawable.Drawable
import icon.Icon

interface DrawableProvider {
    fun reset()
    fun getDrawable(icon: Icon): Drawable
}
