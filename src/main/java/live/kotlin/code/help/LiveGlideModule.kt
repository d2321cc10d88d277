/*
 * Registers an app-level Glide module that adds no custom components or options to Glide's
 * registry.
 */
package live.kotlin.code.help

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

class LiveGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // No custom components are registered.
    }
}
