/*
 * Handles two events for HomeAggregateFragment. A banner tap opens the tapped advert's jump URL. A
 * successful activity result reloads the anchors for the fragment's current column type.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cn.bingoogolapple.bgabanner.BGABanner
import com.live.bw.R
import com.live.fox.data.entity.Advert
import com.live.fox.utils.FragmentContentActivity

class BannerClickHandler(private val fragment: HomeAggregateFragment) : 
    ActivityResultCallback<ActivityResult>, BGABanner.c_2 {

    override fun e(model: Any?) {
        // Models that are not Advert, and adverts whose jumpUrl is null or empty, are ignored.
        if (model is Advert) {
            // 启动页面，传递活动URL参数   
            if (!model.jumpUrl.isNullOrEmpty()) {
                // With openWay 0 the URL opens in the app's own fragment host, titled with the
                // activities string; any other value hands it to an external viewer through
                // ACTION_VIEW.
                if (model.openWay == 0) {
                    FragmentContentActivity.start(fragment.activity, fragment.resources.getString(R.string.activities), model.jumpUrl)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.jumpUrl)
                    fragment.startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.loadAnchors(fragment.columnType)
        }
    }
}
