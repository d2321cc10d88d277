/*
 * Fragment that fetches adverts from config/advert and shows them in a BGABanner, hiding its whole
 * view when the fragment is detached, the code is non-zero or no adverts come back.
 */
package live.kotlin.code.ui.homegame

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.net2.BaseRequest
import app.support.ApiConfig
import cn.bingoogolapple.bgabanner.BGABanner
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.data.entity.xusdt.LunboBean

/**
 * Banner carousel of the game hall (adverts of argument "type", default 2); a tap opens the
 * banner's link (MultiClickListener.onBannerClick).
 */
class GameBannerFragment : Fragment(R.layout.fragment_game_banner) {

    var banner: BGABanner? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banner = view.findViewById(R.id.banner_game)
        banner?.setAdapter(BannerImageLoader())
        banner?.setDelegate(MultiClickListener(this, 21))
        loadBanners()
    }

    private fun loadBanners() {
        val params = BaseRequest.buildParams()
        // Falls back to 2 both when the argument is absent and when there are no arguments at all.
        params["type"] = arguments?.getInt("type", 2) ?: 2
        BaseRequest.post("", ApiConfig.configBaseUrl + "/config-client/config/advert", params,
            object : JsonCallback<List<LunboBean>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<LunboBean>?) {
                    // Null until onViewCreated has run; without it the reply is ignored.
                    val banner = banner ?: return
                    if (!isAdded || code != 0 || data.isNullOrEmpty()) {
                        view?.visibility = View.GONE
                        return
                    }
                    view?.visibility = View.VISIBLE
                    val views = ArrayList<View>()
                    data.forEach {
                        val item = View.inflate(requireContext(), R.layout.item_live_banner, null)
                        // One tagged view per advert, holding its content, so views and data stay
                        // index-aligned for setData.
                        item.tag = it.content
                        views.add(item)
                    }
                    // No tips list is passed, so the third argument is null.
                    banner.setData(views, data, null)
                }
            })
    }
}
