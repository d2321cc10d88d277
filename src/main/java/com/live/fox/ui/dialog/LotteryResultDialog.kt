/*
 * Shows a bottom sheet that lists the latest result of several lottery types and opens a history
 * dialog when a row is tapped. onCreateDialog builds a full-width window anchored to the bottom,
 * and onCreateView inflates fragment_ls. onViewCreated binds the views, registers this fragment as
 * the click listener for every row, and then getData posts a request whose LotteryResultCallback
 * holds this fragment. The class never assigns results or resultParams itself. onClick ignores
 * every tap until results is non-empty and then picks the entry at a fixed index for the tapped
 * row.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.live.fox.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.LsResult

import app.support.ApiConfig
import app.net2.BaseRequest
import app.state.AppState

import live.kotlin.code.entity.LotteryResultParams
import live.kotlin.code.ui.dialog.LiveRoomLotteryResultDialog

class LotteryResultDialog : DialogFragment(), View.OnClickListener {
    /**
     * The record row; tapping it opens LiveRoomLotteryResultDialog with resultParams.
     */
    lateinit var recordLayout: LinearLayout
    lateinit var contentLayout: View
    @JvmField
    var results: List<LsResult>? = null

    lateinit var yxxName: TextView
    lateinit var yxxIssue: TextView
    /**
     * The YXX result is shown in ImageViews, while the other types use TextViews.
     */
    lateinit var yxxBall1: ImageView
    lateinit var yxxBall2: ImageView
    lateinit var yxxBall3: ImageView

    lateinit var hnName: TextView
    lateinit var hnIssue: TextView
    lateinit var hnNum1: TextView
    lateinit var hnNum2: TextView
    lateinit var hnNum3: TextView
    lateinit var hnNum4: TextView

    //快三
    lateinit var ksName: TextView
    lateinit var ksIssue: TextView
    lateinit var ksDot1: TextView
    lateinit var ksDot2: TextView
    lateinit var ksDot3: TextView

    //骰宝
    lateinit var seDieLayout: View
    lateinit var seDieName: TextView
    lateinit var seDieIssue: TextView
    /**
     * Typed as plain View, so any View in the layout with these ids fits.
     */
    lateinit var seDieNum1: View
    lateinit var seDieNum2: View
    lateinit var seDieNum3: View
    lateinit var seDieNum4: View

    //分分彩
    lateinit var sscName: TextView
    lateinit var sscIssue: TextView
    lateinit var sscNum1: TextView
    lateinit var sscNum2: TextView
    lateinit var sscNum3: TextView
    lateinit var sscNum4: TextView
    lateinit var sscNum5: TextView

    //赛车
    lateinit var pk10Name: TextView
    lateinit var pk10Issue: TextView
    lateinit var pk10Num1: TextView
    lateinit var pk10Num2: TextView
    lateinit var pk10Num3: TextView
    lateinit var pk10Num4: TextView
    lateinit var pk10Num5: TextView
    lateinit var pk10Num6: TextView
    lateinit var pk10Num7: TextView
    lateinit var pk10Num8: TextView
    lateinit var pk10Num9: TextView
    lateinit var pk10Num10: TextView

    //六合彩
    lateinit var lhcName: TextView
    lateinit var lhcIssue: TextView
    lateinit var lhcNum1: TextView
    lateinit var lhcNum2: TextView
    lateinit var lhcNum3: TextView
    lateinit var lhcNum4: TextView
    lateinit var lhcNum5: TextView
    lateinit var lhcNum6: TextView
    lateinit var lhcNum7: TextView

    //泰国lotteryResultParams
    lateinit var resultParams: LotteryResultParams

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment later sets the view returned by onCreateView as this dialog's content, so
        // the views bound in onViewCreated come from that inflation rather than from this
        // setContentView.
        val dialog = Dialog(requireActivity(), R.style.DialogDefault)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_ls)
        // A tap on the dimmed area outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog.window
        // If the window is null, the sheet keeps the style's default size and position.
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            // Full width and content height, pinned to the bottom with a 0.05 dim, so the screen
            // behind stays almost undimmed; the transparent background lets the layout's own shape
            // show.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setDimAmount(0.05f)
            dialogWindow.setBackgroundDrawableResource(R.color.transparent)
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation)
            // lp is read from attributes, so it is assigned back to apply the width and height
            // changes.
            dialogWindow.attributes = lp
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(R.layout.fragment_ls, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every id here has to exist in fragment_ls, since each lateinit is set straight from
        // findViewById.
        recordLayout = view.findViewById(R.id.thai_lottery_room_record)
        contentLayout = view.findViewById(R.id.layContent)
        ksName = view.findViewById(R.id.tv_nameks)
        ksIssue = view.findViewById(R.id.tv_qihaoks)
        ksDot1 = view.findViewById(R.id.dot01)
        ksDot2 = view.findViewById(R.id.dot02)
        ksDot3 = view.findViewById(R.id.dot03)

        sscName = view.findViewById(R.id.tv_namessc)
        sscIssue = view.findViewById(R.id.tv_qihaossc)
        sscNum1 = view.findViewById(R.id.numa)
        sscNum2 = view.findViewById(R.id.numb)
        sscNum3 = view.findViewById(R.id.numc)
        sscNum4 = view.findViewById(R.id.numd)
        sscNum5 = view.findViewById(R.id.nume)

        pk10Name = view.findViewById(R.id.tv_namepk10)
        pk10Issue = view.findViewById(R.id.tv_qihaopk10)
        pk10Num1 = view.findViewById(R.id.numpa)
        pk10Num2 = view.findViewById(R.id.numpb)
        pk10Num3 = view.findViewById(R.id.numpc)
        pk10Num4 = view.findViewById(R.id.numpd)
        pk10Num5 = view.findViewById(R.id.numpe)
        pk10Num6 = view.findViewById(R.id.numpf)
        pk10Num7 = view.findViewById(R.id.numpg)
        pk10Num8 = view.findViewById(R.id.numph)
        pk10Num9 = view.findViewById(R.id.numpi)
        pk10Num10 = view.findViewById(R.id.numpj)

        lhcName = view.findViewById(R.id.tv_namelhc)
        lhcIssue = view.findViewById(R.id.tv_qihaolhc)
        lhcNum1 = view.findViewById(R.id.numla)
        lhcNum2 = view.findViewById(R.id.numlb)
        lhcNum3 = view.findViewById(R.id.numlc)
        lhcNum4 = view.findViewById(R.id.numld)
        lhcNum5 = view.findViewById(R.id.numle)
        lhcNum6 = view.findViewById(R.id.numlf)
        lhcNum7 = view.findViewById(R.id.numlg)

        hnName = view.findViewById(R.id.tv_namehn)
        hnIssue = view.findViewById(R.id.tv_qihaohn)
        hnNum1 = view.findViewById(R.id.numhna)
        hnNum2 = view.findViewById(R.id.numhnb)
        hnNum3 = view.findViewById(R.id.numhnc)
        hnNum4 = view.findViewById(R.id.numhnd)


        // The row containers are only needed to register clicks, so they stay local.
        val reKS: RelativeLayout = view.findViewById(R.id.reKS)
        val reFast5d: RelativeLayout = view.findViewById(R.id.reFast5d)
        val re10d: RelativeLayout = view.findViewById(R.id.rePK10)
        val reLHC: RelativeLayout = view.findViewById(R.id.reLHC)
        val reHN: RelativeLayout = view.findViewById(R.id.reHN)
        val reYXX = view.findViewById<RelativeLayout>(R.id.reYXX)
        yxxName = view.findViewById(R.id.tv_nameyxx)
        yxxIssue = view.findViewById(R.id.tv_qihaoyxx)
        yxxBall1 = view.findViewById(R.id.yxx01)
        yxxBall2 = view.findViewById(R.id.yxx02)
        yxxBall3 = view.findViewById(R.id.yxx03)
        reKS.setOnClickListener(this)
        reFast5d.setOnClickListener(this)
        re10d.setOnClickListener(this)
        reLHC.setOnClickListener(this)
        reHN.setOnClickListener(this)
        reYXX.setOnClickListener(this)

        recordLayout.setOnClickListener(this)

        seDieLayout = view.findViewById(R.id.rlSeDie)
        seDieName = view.findViewById(R.id.tv_namessd)
        seDieIssue = view.findViewById(R.id.tv_qihaosd)
        seDieNum1 = view.findViewById(R.id.sdnuma)
        seDieNum2 = view.findViewById(R.id.sdnumb)
        seDieNum3 = view.findViewById(R.id.sdnumc)
        seDieNum4 = view.findViewById(R.id.sdnumd)
        seDieLayout.setOnClickListener(this)
        // Called last, so all views and listeners are in place before the callback, which holds
        // this fragment, can use them.
        getData()
    }

    private fun getData() {
        // The callback gets this fragment as its only link back to the dialog.
        val callBack: LotteryResultCallback = LotteryResultCallback(this)
        // The endpoint is the configured base URL plus a fixed path.
        val url = "${ApiConfig.getBaseUrl()}/lottery-client/lottery/getAllLotteryLatestResultNew"
        val baseInfo: BaseInfo? = app.state.UserConfig.baseInfo
        // Posted with an empty first argument and the default parameters from buildParams().
        BaseRequest.post("", url, BaseRequest.buildParams(), callBack)
    }

    override fun onClick(v: View?) {
        // A local snapshot of the mutable field lets the compiler smart-cast it to non-null, and
        // the checks below apply to this snapshot.
        val results = results
        if (null == results || results.size == 0) return
        // This check sits outside the when, which has no branch for this id, so the record row
        // only opens LiveRoomLotteryResultDialog.
        if (v?.id == R.id.thai_lottery_room_record) {
            val resultDialog = LiveRoomLotteryResultDialog()
            val params = resultParams
            resultDialog.arguments = bundleOf("LiveRoomLotteryResult" to params)
            resultDialog.show(requireActivity().supportFragmentManager, "LiveRoomLotteryResultTAG")
        }


        // Each branch assumes a fixed position in results: 0 分分彩, 1 快三, 2 赛车, 3 六合彩, 4 HN, 5 YXX,
        // 6 骰宝. A list shorter than the index a branch uses makes that click do nothing.
        when (v?.id) {
            R.id.reHN -> {
                // A list of size 4 returns here, while size 5 passes and reads results[4].
                if (results.size <= 4) return
                // A new fragment is made on each tap, so isAdded is false at this point and show()
                // runs.
                val fragment = CpHistorySkeletonDialog()
                val bundle = Bundle().apply {
                    // The name and nickname go under the keys "lotteryName" and "nickName", the
                    // same two values the newInstance branches pass.
                    putString("lotteryName", results[4].getLotteryName())
                    putString("nickName", results[4].getNickName())
                }
                fragment.arguments = bundle
                if (!fragment.isAdded) {
                    fragment.show(
                        requireActivity().supportFragmentManager,
                        CpHistorySkeletonDialog::class.java.simpleName
                    )
                }
            }

            //快三
            R.id.reKS -> {
                // At least 2 entries are needed to read results[1].
                if (results.size <= 1) return
                val fragment = LotteryHistoryDialog2.newInstance(
                    results[1].lotteryName,
                    results[1].nickName
                )
                if (!fragment.isAdded)
                    fragment.show(
                        requireActivity().supportFragmentManager,
                        LotteryHistoryDialog2::class.java.simpleName
                    )
            }
            //分分彩
            R.id.reFast5d -> {
                // No size guard is needed because the empty check above guarantees that results[0]
                // exists.
                val fragment = LotteryHistoryDialog3.newInstance(
                    results[0].lotteryName,
                    results[0].nickName
                )
                if (!fragment.isAdded)
                    fragment.show(
                        requireActivity().supportFragmentManager,
                        LotteryHistoryDialog3::class.java.simpleName
                    )
            }
            //赛车
            R.id.rePK10 -> {
                // At least 3 entries are needed to read results[2].
                if (results.size <= 2) return
                val fragment = LotteryHistoryDialog.newInstance(
                    results[2].lotteryName,
                    results[2].nickName
                )
                if (!fragment.isAdded)
                    fragment.show(
                        requireActivity().supportFragmentManager,
                        LotteryHistoryDialog::class.java.simpleName
                    )
            }
            //六合彩
            R.id.reLHC -> {
                // At least 4 entries are needed to read results[3].
                if (results.size <= 3) return
                val fragment =
                    CpHistoryFragment.newInstance(
                        results[3].lotteryName,
                        results[3].nickName
                    )
                if (!fragment.isAdded)
                    fragment.show(
                        requireActivity().supportFragmentManager,
                        CpHistoryFragment::class.java.simpleName
                    )
            }
            //骰宝
            R.id.rlSeDie -> {
                val _results = results
                // At least 7 entries are needed, so a list of size 6 returns and size 7 reads
                // results[6].
                if (_results.size <= 6) return
                val lotteryName = _results[6].lotteryName
                val nickName = _results[6].nickName
                val cpHistoryDialog = CpHistoryDialog2()
                val arguments = Bundle()
                arguments.putString("lotteryName", lotteryName)
                arguments.putString("nickName", nickName)
                cpHistoryDialog.arguments = arguments
                if (!cpHistoryDialog.isAdded) {
                    cpHistoryDialog.show(requireActivity().supportFragmentManager, CpHistoryDialog2::class.java.simpleName)
                }
            }

            R.id.reYXX -> {
                // At least 6 entries are needed to read results[5].
                if (results.size <= 5) return
                val lotteryName = results!![5].lotteryName
                val nickName = results!![5].nickName
                val cpHistoryDialog = CpHistoryDialog()
                val arguments = Bundle()
                arguments.putString("lotteryName", lotteryName)
                arguments.putString("nickName", nickName)
                cpHistoryDialog.arguments = arguments
                if (!cpHistoryDialog.isAdded) {
                    cpHistoryDialog.show(requireActivity().supportFragmentManager, CpHistoryDialog::class.java.simpleName)
                }
            }

        }
    }


    companion object {
        //按点数设置背景
        @JvmStatic
        fun setDotBackground(context: LotteryResultDialog, tvLs: TextView, ballNum: Int) {
            if (1 == ballNum) {
                tvLs.setBackgroundResource(R.drawable.dot01)
            } else if (2 == ballNum) {
                tvLs.setBackgroundResource(R.drawable.dot02)
            } else if (3 == ballNum) {
                tvLs.setBackgroundResource(R.drawable.dot03)
            } else if (4 == ballNum) {
                tvLs.setBackgroundResource(R.drawable.dot04)
            } else if (5 == ballNum) {
                tvLs.setBackgroundResource(R.drawable.dot05)
            } else if (6 == ballNum) {
                tvLs.setBackgroundResource(R.drawable.dot06)
            }
        }
    }
}
