/*
 * Fills each BGABanner page by loading the model's content image into the page's home_banner_image
 * view. LunboBean models get 8dp rounded corners, with img_default as placeholder and error image.
 * Advert models go through the banner loader. Any other model leaves the page unchanged.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.live.fox.R
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.xusdt.LunboBean
import com.live.fox.utils.ImageLoader
import app.util.ResponseConverters.Companion.dpToPx

class BannerImageLoader : BGABanner.Adapter<View?, Any?> {
    override fun fillBannerItem(banner: BGABanner?, itemView: View?, model: Any?, position: Int) {
        // If itemView is null, both the image view and its context are passed on as null.
        val imageView = itemView?.findViewById<ImageView>(R.id.home_banner_image)
        if (model is LunboBean) {
            ImageLoader.loadRoundImage(
                8.dpToPx(), R.drawable.img_default,

                R.drawable.img_default, imageView?.context, imageView, model.content
            )
        }

        if (model is Advert) {
            ImageLoader.loadBannerImage(imageView?.context, model.content, imageView)
        }
    }
}
