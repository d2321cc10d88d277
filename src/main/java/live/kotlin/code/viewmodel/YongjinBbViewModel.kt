/*
 * Drives an agent commission report screen: it fetches the list of available months, loads the
 * report for one month and turns the returned YjbbBean into a fixed list of title/value rows held
 * in bindBbData. initData first binds a row list with empty values, then requests the months and
 * loads the first one. A click on rl_yjbb_time requests the months again and opens a picker whose
 * choice loads that month instead. The latest report is kept in myjbean, which the row click
 * listener passes to PingtaiFyActivity or ZhanghuTiaozhengActivity. Row titles and texts come from
 * the activity that AppContextHolder reports as current, so they fall back to empty strings when
 * no activity is current.
 */
package live.kotlin.code.viewmodel

import app.ui.AppContextHolder
import app.net2.BaseRequest
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.data.entity.xusdt.YjbbBean
import com.live.fox.manager.AppUserManager
import com.live.fox.ui.usdthome.agent.PingtaiFyActivity
import com.live.fox.ui.usdthome.agent.ZhanghuTiaozhengActivity
import com.live.fox.utils.FileUtils
import com.live.bw.R
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.viewmodel.uimodel.YJBBItemModel
import util.AppUtils
import util.ListUtils
import util.GsonHolder
import adapter.ItemType
import livedata.ObservableValue
import app.support.ApiConfig
import java.lang.ref.WeakReference

/**
 * Holds the WeakReference to the lifecycle owner only to pass it to BaseViewModel; every network
 * call here goes through the inherited postMapRequest with the loading dialog and error toasts
 * turned off.
 */
class YongjinBbViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    /**
     * Text of the chosen month, set from the first returned month after initData and from each
     * picker choice, in both cases just before that month's report is requested.
     */
    val yjbbChooseText: ObservableValue<String> by lazy { ObservableValue() }
    /**
     * Last report returned by getYjbbInfo; stays null until a request succeeds, and while it is
     * null the two navigating rows do nothing when tapped.
     */
    var myjbean: YjbbBean? = null

    val bindBbData : ObservableValue<ArrayList<YJBBItemModel>> by lazy { ObservableValue() }
    /**
     * Kept across calls so onClick can check it through e() before fetching the months again;
     * showMonthWindow replaces it with a new instance each time it runs.
     */
    var sexOptions: k2.d_2<String>? = null
    /**
     * A single view type 0 mapped to item_agent_yjbb, so every row in bindBbData uses the same
     * layout.
     */
    val bindBbItemType : ArrayList<ItemType> by lazy {
        val types = ArrayList<ItemType>()
        types.add(ItemType(0, com.live.fox.R.layout.item_agent_yjbb))
        types}

    /**
     * Rows are matched by their title text, not by position, so reordering rows in bindYjData does
     * not change which ones navigate. Each title is compared with the same string resource fetched
     * again from the current activity; if no activity is current, the lookup gives null and
     * neither branch runs.
     */
    val bindBbItemListener = OnItemClickListener { _, view, i ->
        val itemData = ListUtils.getOrNull(i, bindBbData.d())
        if (itemData?.leftTitle == AppContextHolder.getCurrentActivity()?.getString(R.string.yjptfy)) {//平台费用说明
            if (myjbean != null) {
                val intent = Intent(AppContextHolder.getCurrentActivity(), PingtaiFyActivity::class.java)
                // The whole report bean goes into the "data" extra, so the opened screen works
                // from the same report shown in these rows.
                intent.putExtra("data", myjbean)
                AppContextHolder.getCurrentActivity()?.startActivity(intent)
            }
        } else if (itemData?.leftTitle == AppContextHolder.getCurrentActivity()?.getString(R.string.yjzhtz)) {//账户调整
            if (myjbean != null) {
                val intent = Intent(AppContextHolder.getCurrentActivity(), ZhanghuTiaozhengActivity::class.java)
                intent.putExtra("data", myjbean)
                AppContextHolder.getCurrentActivity()?.startActivity(intent)
            }
        }
    }

    /**
     * Builds the rows in a fixed order, one per report field, and hands the list to bindBbData.
     * Money fields go through FileUtils.formatMoney, except firstRechargeMoney and
     * actualCommission, which are turned into strings and passed to formatMoneyText. Counts are
     * shown with toString. With a null bean every value is empty, which lets initData show the
     * rows before any data arrives.
     */
    private fun bindYjData(myjbean: YjbbBean?) {

        val yjList = ArrayList<YJBBItemModel>()
        val yjyj = YJBBItemModel()
        yjyj.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjyj) ?: ""
        yjyj.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.commission)
        } else {""}
        yjList.add(yjyj)

        val xjyjfcc = YJBBItemModel()
        xjyjfcc.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.xiajiyjfcc)?:""
        xjyjfcc.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.belowTotalFee)
        } else {""}
        yjList.add(xjyjfcc)

        val yjyjbl = YJBBItemModel()
        yjyjbl.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjyjbl)?:""
        // For example, a commissionPercent of 12.5 is passed as "12.5" to AppUtils.formatNumber,
        // and "%" is appended to whatever that returns.
        yjyjbl.rightValue = if(myjbean!=null) {AppUtils.formatNumber(myjbean.commissionPercent.toString()) + "%"
        } else {""}
        yjList.add(yjyjbl)

        val yjhrhy = YJBBItemModel()
        yjhrhy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjhrhy)?:""
        yjhrhy.rightValue = if(myjbean!=null) {myjbean.activeNum.toString()
        } else {""}
        yjList.add(yjhrhy)

        val yjxzhy = YJBBItemModel()
        yjxzhy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjxzhy)?:""
        yjxzhy.rightValue = if(myjbean!=null) {myjbean.addUserNum.toString()
        } else {""}
        yjList.add(yjxzhy)

        val yjzcsy = YJBBItemModel()
        yjzcsy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjczzsy)?:""
        yjzcsy.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.justifyNetWin)
        } else {""}
        yjList.add(yjzcsy)

        val yjsyjy = YJBBItemModel()
        yjsyjy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjsyjy)?:""
        yjsyjy.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.lastMonthBalance)
        } else {""}
        yjList.add(yjsyjy)

        val yjjsy = YJBBItemModel()
        yjjsy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjjsy)?:""
        yjjsy.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.netWin)
        } else {""}
        yjList.add(yjjsy)

        val yjgszsy = YJBBItemModel()
        yjgszsy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjgszsy)?:""
        yjgszsy.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.companyProfit)
        } else {""}
        yjList.add(yjgszsy)

        val yjptfy = YJBBItemModel()
        yjptfy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjptfy)?:""
        yjptfy.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.platformFee)
        } else {""}
        // Only this row and the account adjustment row below set showJumpPage to VISIBLE, matching
        // the two titles the click listener handles.
        yjptfy.showJumpPage = View.VISIBLE
        yjList.add(yjptfy)

        val yjzhtz = YJBBItemModel()
        yjzhtz.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjzhtz)?:""
        yjzhtz.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.accountAdjustment)
        } else {""}
        yjzhtz.showJumpPage = View.VISIBLE
        yjList.add(yjzhtz)

        val yjhyzck = YJBBItemModel()
        yjhyzck.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjhyzck)?:""
        yjhyzck.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.totalRecharge)
        } else {""}
        yjList.add(yjhyzck)

        val yjhyzqk = YJBBItemModel()
        yjhyzqk.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjhyzqk)?:""
        yjhyzqk.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.totalWithdraw)
        } else {""}
        yjList.add(yjhyzqk)

        val yjhyzye = YJBBItemModel()
        yjhyzye.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjhyzye)?:""
        yjhyzye.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.totalBalance)
        } else {""}
        yjList.add(yjhyzye)

        val invitationProfit = YJBBItemModel()
        invitationProfit.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.liveProfit_des)?:""
        invitationProfit.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.liveProfit)
        } else {"0"}
        yjList.add(invitationProfit)

        val yjscrs = YJBBItemModel()
        yjscrs.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjscrs)?:""
        yjscrs.rightValue = if(myjbean!=null) {myjbean.firstRechargeNum.toString()
        } else {""}
        yjList.add(yjscrs)

        val yjscje = YJBBItemModel()
        yjscje.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjscje)?:""
        yjscje.rightValue = if(myjbean!=null) {FileUtils.formatMoneyText(myjbean.firstRechargeMoney.toString())
        } else {""}
        yjList.add(yjscje)

        val yjjzxy = YJBBItemModel()
        yjjzxy.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjjzxy)?:""
        yjjzxy.rightValue = if(myjbean!=null) {FileUtils.formatMoney(myjbean.transferNextMonth)
        } else {""}
        yjList.add(yjjzxy)

        val yjsjpfyj = YJBBItemModel()
        yjsjpfyj.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjsjpfyj)?:""
        yjsjpfyj.rightValue = if(myjbean!=null) {FileUtils.formatMoneyText(myjbean.actualCommission.toString())
        } else {""}
        yjList.add(yjsjpfyj)

        val yjzt = YJBBItemModel()
        yjzt.leftTitle = AppContextHolder.getCurrentActivity()?.getString(R.string.yjzt)?:""
        // Status picks both the text and the colour: 0 gives yongjin_no_send in red, 1 gives
        // yongjin_send in green, and 2 gives yongjin_no_settler in #333333. Any other code, or a
        // null bean, leaves the value empty and does not set rightValueColor.
        if (myjbean != null) {
            when(myjbean.status){
                0->{
                    yjzt.rightValue = AppContextHolder.getCurrentActivity()?.getString(R.string.yongjin_no_send)?:""
                    yjzt.rightValueColor = Color.parseColor("#ff0000")
                }
                1->{
                    yjzt.rightValue = AppContextHolder.getCurrentActivity()?.getString(R.string.yongjin_send)?:""
                    yjzt.rightValueColor = Color.parseColor("#00ff00")
                }
                2->{
                    yjzt.rightValue = AppContextHolder.getCurrentActivity()?.getString(R.string.yongjin_no_settler)?:""
                    yjzt.rightValueColor = Color.parseColor("#333333")
                }
                else -> yjzt.rightValue = ""
            }
        }else {
            yjzt.rightValue = ""
        }

        yjList.add(yjzt)


        bindBbData.k(yjList)
    }
    /**
     * Requests the months that have a report for the current user. With isshow false, the first
     * month in the returned list is selected and its report is loaded. With isshow true, the list
     * is only handed to the month picker. A null or empty list does nothing in either mode.
     */
    private fun getMonth(isshow:Boolean) {
        val url = ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryCommissionReportMonth"
        val params = BaseRequest.buildParams()
        params["uid"] = AppUserManager.getInstance().userBaseInfo.uid.toString()
        val msg = AppContextHolder.getCurrentActivity()?.getString(R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(params)
        // A failed month request still falls through to a report request, made with an empty month
        // string.
        postMapRequest<List<String>>(
            path = url,
            jsonBody = json,
            loadingMessage = msg,
            isShowDialog = false,
            isShowErrorToast = false,
            onError = { getYjbbInfo("") },
            success = { monslist ->
                if (monslist != null && !monslist.isEmpty()) {
                    if (isshow) {
                        showMonthWindow(monslist)
                    } else {
                        yjbbChooseText.k(monslist[0])
                        getYjbbInfo(monslist[0])
                    }
                }
            }
        )

    }


    /**
     * Loads the report for one month and rebuilds all rows from it. Only the success callback here
     * touches myjbean and the rows, so they keep their previous contents when a request fails.
     */
    private fun getYjbbInfo(month:String) {
        val url = ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryCommissionReport"
        val params = BaseRequest.buildParams()
        params["uid"] = AppUserManager.getInstance().userBaseInfo.uid.toString()
        params["month"] = month
        val msg = AppContextHolder.getCurrentActivity()?.getString(R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(params)
        postMapRequest<YjbbBean>(
            path = url,
            jsonBody = json,
            loadingMessage = msg,
            isShowDialog = false,
            isShowErrorToast = false,
            success = { data ->
                myjbean = data
                bindYjData(myjbean)
            }
        )
    }


    /**
     * The picker callback ignores option2 and options3 and uses option1 directly as an index into
     * monslist. The list captured here must therefore be the same list handed to the picker below.
     */
    private fun showMonthWindow(monslist:List<String>) {
        val activity: FragmentActivity? = AppContextHolder.getCurrentActivity()
        val pickerOptions = h2.a_2(1)
        pickerOptions.q = activity
        pickerOptions.a = object : OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, options3: Int, v: View?) {
                yjbbChooseText.k(monslist[option1])
                getYjbbInfo(monslist[option1])
            }
        }
        // The confirm and cancel texts come from picker_view_submit_text and
        // picker_view_cancel_text of the current activity, and are null when no activity is
        // current.
        pickerOptions.r = AppContextHolder.getCurrentActivity()?.getString(R.string.picker_view_submit_text)
        pickerOptions.s = AppContextHolder.getCurrentActivity()?.getString(R.string.picker_view_cancel_text)
        sexOptions = k2.d_2(pickerOptions)
        sexOptions?.i(monslist)
        sexOptions?.g()
    }

    /**
     * Order matters: the empty rows are bound first so the list shows every title, then the month
     * request selects the first returned month and loads its report.
     */
    fun initData() {
        bindYjData(null)
        getMonth(false)
    }
    override fun onClick(v: View) {
        // Clicks on any other view only reach the BaseViewModel handler.
        super.onClick(v)
        if (v.id == com.live.fox.R.id.rl_yjbb_time) {
            // only reload the months when the picker is not already showing
            if(sexOptions==null || !sexOptions!!.e()){
                getMonth(true)
            }

        }
    }

}
