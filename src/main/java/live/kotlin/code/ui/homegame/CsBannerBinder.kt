/*
 * Binds the banner-and-notice row of the CS list, but only for CsBannerItemModel items of
 * CsFragment.defaultType. Each banner page view is tagged with its entry's content. On each bind
 * those tags are compared with the new data, and the banner is rebuilt only if they differ, so
 * RecyclerView rebinds do not restart it. The notice marquee text and click are set on every bind.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import androidx.databinding.ViewDataBinding
import ui.adapter.BaseItemModel
import ui.adapter.ItemBinder
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.live.fox.R
import com.live.fox.common.MultiClickListener
import com.marquee.dingrui.marqueeviewlib.MarqueeView
import live.kotlin.code.viewmodel.uimodel.CsBannerItemModel

class CsBannerBinder(private val fragment: CsFragment) : ItemBinder<BaseItemModel> {

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: BaseItemModel) {
        item as BaseItemModel
        if(item.itemType == CsFragment.defaultType && item is CsBannerItemModel) {
            val banner = holder.itemView.findViewById<BGABanner>(R.id.banner_cs)
            //绑定数据前先进行数据筛选，避免recyclerView刷新造成的绑定数据重复
            val views = banner.views
            val bindBannerData = item.bindBannerData
            var newData = false
            // Any null side or a size mismatch counts as new data. For example, 3 existing pages
            // against 4 entries triggers a rebuild.
            if(views == null || bindBannerData == null || views.size != bindBannerData.size) {
                newData = true
            } else {
                views.forEachIndexed { index, view -> //index表示第index个元素
                    if(view.tag != bindBannerData[index].content) {
                        newData = true
                        // This only ends the lambda for the current index; later indices are still
                        // checked, and newData stays true either way.
                        return@forEachIndexed //返回标签，跳出当前迭代
                    }
                }
            }
            if(newData) {
                banner.setAdapter(BannerImageLoader())
                val imageViewList = ArrayList<View>()
                item.bindBannerData?.forEach {
                    val imageView = View.inflate(fragment.context,
                        R.layout.item_live_banner, null)
                    // The tag stores the content so the comparison above can spot changes on the
                    // next bind.
                    imageView.tag = it.content
                    imageViewList.add(imageView)
                }
                banner.setData(imageViewList, item.bindBannerData, null)
                // Banner page clicks go to a MultiClickListener built with the fragment.
                banner.setDelegate(MultiClickListener(fragment, 20))
            }

            val marqueeView = holder.itemView.findViewById<MarqueeView>(R.id.marqueeContent)
            // The notice entries are joined with four spaces into one scrolling line.
            marqueeView.setContent(item.bindNoticeData.d()?.joinToString("    "))

            marqueeView.isSelected = true
            marqueeView.setOnClickListener {
                // The click handler is replaced on every bind, so it always points at the current
                // item.
                item.onNoticeClick(marqueeView)
            }
        }
    }
}
