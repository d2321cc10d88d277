/*
 * Shows lottery results for the lotteryType passed in the intent. It sets the status bar mode and
 * title, then starts the refresh layout's automatic refresh with load-more turned off. It attaches
 * resultAdapter to the list and posts the user's uid and the lottery type to the getHistoryResult
 * endpoint. The reply goes to a ThaiLotteryResultCallback that holds this activity.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.manager.UserManager
import com.live.fox.utils.StatusBarUtils
import app.support.ApiConfig
import app.net2.BaseRequest
import refresh.RefreshLayout

class ThaiLotteryResultActivity : BaseActivity() {

    val resultAdapter = ThaiLotteryResultAdapter()
    lateinit var lotteryType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this, false)
        setContentView(R.layout.activity_thai_lottery_result)
        // If the extra is absent, lotteryType becomes the text "null", because toString is called
        // on the nullable result.
        lotteryType = intent.getStringExtra("lottery type").toString()
        findViewById<ImageView>(R.id.title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_text).text = getString(com.live.bw.R.string.lottery_open_result)

        val resultList = findViewById<RecyclerView>(R.id.thai_lottery_open_result)
        // The view is cast to SmartRefreshLayout, so a different view type under this id throws.
        val resultRefresh = findViewById<View>(R.id.thai_lottery_result_refresh) as com.scwang.smartrefresh.layout.SmartRefreshLayout
        resultRefresh.setEnableLoadMore(false)
        resultRefresh.autoRefresh()
        resultList.layoutManager = LinearLayoutManager(this)
        resultList.adapter = resultAdapter
        val params = BaseRequest.buildParams()
        // The udid parameter is filled with the user's uid.
        params["udid"] = UserManager.getInstance().getUser().getUid()
        params["lotteryType"] = lotteryType
        BaseRequest.post(
            "betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/getHistoryResult",
            params, ThaiLotteryResultCallback(this)
        )
    }


}
