/*
 * Holds the observable state of a bottom tab bar: the tab list, the selected tab index and an
 * anchor-visibility flag. tabName and tabUrl read entries from the current list. onClick maps four
 * tab views to the indexes 0 to 3 and writes the new index into bindTabSelectPos.
 */
package live.kotlin.code.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner

import livedata.ObservableValue

import com.live.fox.R
import com.live.fox.data.entity.xusdt.TabBean

import java.lang.ref.WeakReference

import live.kotlin.code.base.BaseViewModel

import util.ListUtils
import ud.debouncingScope

class MainViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    //底部tab数据
    val bindTabList: ObservableValue<ArrayList<TabBean>> by lazy {
        ObservableValue<ArrayList<TabBean>>().let {
            return@let it
        }
    }

    //tab选中下标
    val bindTabSelectPos: ObservableValue<Int> by lazy {
        // Starts at 0, so the first tab counts as selected before any click.
        ObservableValue<Int>(0).let {
            return@let it
        }
    }

    /**
     * Starts as false until some caller sets it.
     */
    val bindAnchorShow: ObservableValue<Boolean> by lazy {
        ObservableValue<Boolean>(false).let {
            return@let it
        }
    }
    //获得tab名称
    fun tabName(position: Int): String? {
        var name: String? = null
        // Returns null while no list has been set. Otherwise the result is whatever
        // ListUtils.getOrNull yields for the position.
        val list = bindTabList.getValue() ?: return null
        ListUtils.getOrNull(position, list)?.let {
            name = it.tagNameShow
        }
        return name
    }
    //获得tab图标
    fun tabUrl(position: Int, selected: Boolean): String? {
        var url: String? = null
        // The flag picks the icon field. For example, tabUrl(1, true) gives the second entry's
        // iconUrlSelected, and tabUrl(1, false) gives its iconUrl.
        if (selected) {
            val list = bindTabList.getValue() ?: return null
            ListUtils.getOrNull(position, list)?.let {
                url = it.iconUrlSelected
            }
        } else {
            val list = bindTabList.getValue() ?: return null
            ListUtils.getOrNull(position, list)?.let {
                url = it.iconUrl
            }
        }
        return url
    }

    override fun onClick(v: View) {
        // The base class handles the click first. The tab switching below then runs.
        super.onClick(v)

        when(v.id){
            R.id.llTab1 -> {
                val selectPos = bindTabSelectPos.getValue()
                // A null index counts as no selection. The index is only written when it differs,
                // so clicking the tab that is already selected writes nothing.
                if(selectPos == null || selectPos != 0){
                    v.debouncingScope {
                    }
                    bindTabSelectPos.setValue(0)
                }
            }
            R.id.llTab2 -> {
                val selectPos = bindTabSelectPos.getValue()
                if(selectPos == null || selectPos != 1){
                    v.debouncingScope {
                    }
                    bindTabSelectPos.setValue(1)
                }
            }
            R.id.llTab3 -> {
                val selectPos = bindTabSelectPos.getValue()
                if(selectPos == null || selectPos != 2){
                    v.debouncingScope {
                    }
                    bindTabSelectPos.setValue(2)
                }
            }

            R.id.llTab4 -> {
                val selectPos = bindTabSelectPos.getValue()
                if(selectPos == null || selectPos != 3){
                    v.debouncingScope {
                    }
                    bindTabSelectPos.setValue(3)
                }
            }
            else -> {}
        }

    }

}
