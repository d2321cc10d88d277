/*
 * Shows a Glide-loaded bitmap in the given view and keeps it on the activity as qrCodeBitmap.
 */
package com.live.fox.ui.mine.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class QrCodeImageTarget(private val imageView: ImageView, private val activity: RechargeNewActivity) : CustomTarget<Bitmap>() {
    /**
     * Does nothing, so the view and activity keep the last bitmap after the load is cleared.
     */
    override fun onLoadCleared(errorDrawable: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        activity.qrCodeBitmap = resource
    }
}
