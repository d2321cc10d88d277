/*
 * Builds a demo list of twenty rows that alternate between two view types, and publishes it
 * through the observable bindData for a list whose layouts come from bindItemType. initData must
 * run before anything reads bindData, or it stays unset. postTest separately posts a balance query
 * for the current user and shows how many entries came back.
 */
package live.kotlin.code.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import livedata.ObservableValue
import com.live.fox.R
import com.live.fox.manager.UserManager
import com.live.fox.utils.ToastUtils
import ext.getBaseUrl
import json.toJson
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.viewmodel.uimodel.TestItemModel1
import app.net2.BaseRequest
import adapter.ItemType
import java.lang.ref.WeakReference
import java.util.ArrayList

class TestViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseViewModel(lifecycleOwner) {
    val bindData: ObservableValue<ArrayList<TestItemModel1>> by lazy { ObservableValue() }

    /**
     * Maps each row type id to its layout; initData only ever sets ids 0 and 1, matching the two
     * entries here.
     */
    val bindItemType: ArrayList<ItemType> by lazy {
        arrayListOf(
            ItemType(0, R.layout.item_test),
            ItemType(1, R.layout.item_test1)
        )
    }

    fun initData() {
        val dataList: ArrayList<TestItemModel1> = ArrayList()
        // Even indices give type-0 rows with two texts and odd ones give type-1 rows with one
        // text, so 0..19 yields ten of each, e.g. i=3 becomes "type1 txt3".
        for (i in 0..19) {
            if (i % 2 == 0) {
                val a = TestItemModel1()
                a.itemViewType = 0
                a.txt = "type2 column1 txt$i"
                a.txt2 = "type2 column2 txt$i"
                dataList.add(a)

            } else {
                val a = TestItemModel1()
                a.itemViewType = 1
                a.txt = "type1 txt$i"
                dataList.add(a)
            }
        }
        // Assigned once after the loop, so observers receive the whole list in a single update.
        bindData.value = dataList
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

        }
    }


    fun postTest() {
        val path = getBaseUrl() + "/center-client/center/game/getBalance"

        // The shared base params gain a platform and the current user's uid, then are serialized
        // to JSON as the POST body.
        val params: HashMap<String, Any> = BaseRequest.buildParams()
        params["gamePlatform"] = ""
        params["uid"] = UserManager.getInstance().user.uid

        val commStr = toJson(params)

        // on success shows how many wallet balances came back
        postRequest<List<WalletBalance>>(path, commStr, showError = true, showLoading = false, success = {
            ToastUtils.showShort("WalletBalance ${it?.size}")
        })
    }

}
