/*
 * Shows a bottom-sheet roulette dialog with a free tab and a coin tab, built from spin data
 * carried in the fragment arguments. initView creates the view model, picks which tabs to show,
 * seeds the view model with both data sets, and wires observers that push the current spin, prizes
 * and center text into the two BigSpinView widgets. The spin listener starts a free or gold-coin
 * roulette. When a spin ends, it shows the win dialog, moves to the next free roulette or updates
 * the coin text, and refreshes the balance from the shared user state. initView must run before
 * initData and before the listener fires, since both use mViewmodel.
 */
package live.kotlin.code.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.apkfuns.logutils.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.live.bw.R
import com.live.fox.data.entity.User
import com.live.fox.databinding.ViewBigSpinBinding
import com.live.fox.ui.dialog.BigSpinWinDialog
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.FileUtils
import livedata.ObservableValue
import app.ui.AppContextHolder
import update.UpdateState
import util.ListUtils
import live.kotlin.code.base.BbBottomSheetDialogFragment
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.entity.BigSpinPrizeEntity
import live.kotlin.code.viewmodel.BigSpinViewModel
import live.kotlin.code.widget.BigSpinView

class BigSpinDialog() : BbBottomSheetDialogFragment<ViewBigSpinBinding>() {

    // The spins are kept in the arguments, so a recreated dialog shows them too.
    constructor(liveId: Long?, freeSpinList: List<BigSpinEntity>?, coinSpinEntity: BigSpinCoinEntity?) : this() {
        arguments = Bundle().apply {
            putSerializable("liveId", liveId)
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value and the List interface is not one; a null list stays null.
            putSerializable("freeSpinList", freeSpinList?.let { ArrayList(it) })
            putSerializable("coinSpinEntity", coinSpinEntity)
        }
    }

    /**
     * These getters read the bundle on every access, so they return null when the dialog was built
     * with the no-argument constructor and no arguments were set.
     */
    val liveId: Long? get() = arguments?.getSerializable("liveId") as Long?
    @Suppress("UNCHECKED_CAST")
    val freeSpinList: List<BigSpinEntity>? get() = arguments?.getSerializable("freeSpinList") as List<BigSpinEntity>?
    val coinSpinEntity: BigSpinCoinEntity? get() = arguments?.getSerializable("coinSpinEntity") as BigSpinCoinEntity?

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var mViewmodel: BigSpinViewModel

    override fun initView() {
        mViewmodel = ofScopeFragment(BigSpinViewModel::class.java)
        mViewmodel.mLiveId = liveId
        addLoadingObserve(mViewmodel)
        binding.viewModel = mViewmodel
        mViewmodel.requestUserBalance()
        mViewmodel.requestBigSpinRule()

        // A side counts as available only when it has at least one entry; a null list counts as
        // zero.
        val freeAvailable = (freeSpinList?.size ?: 0) > 0
        val coinAvailable = (coinSpinEntity?.rouletteList?.size ?: 0) > 0

        // Exactly one of the two tab flags can be true. For example, two free entries and an empty
        // coin roulette list give bindShowTwoTab false and bindShowOneTab true; if both sides are
        // empty, both flags are false and no tab label is set.
        mViewmodel.bindShowTwoTab.value = freeAvailable && coinAvailable
        mViewmodel.bindShowOneTab.value = (freeAvailable && !coinAvailable) || (!freeAvailable && coinAvailable)

        if (freeAvailable && !coinAvailable) {
            binding.tvTab.setText(AppContextHolder.getContext()?.getString(R.string.big_spin_free) ?: "")
        } else if (!freeAvailable && coinAvailable) {
            // With only coin spins present, tab position 1 selects the coin side.
            mViewmodel.bindTabPos.value = 1
            binding.tvTab.setText(AppContextHolder.getContext()?.getString(R.string.big_spin_coin) ?: "")
        }

        mViewmodel.setFreeSpinData(freeSpinList)
        mViewmodel.bindFreeSpinData.value = freeSpinList

        // Only publish the coin data when it actually has roulettes
        val coinData = coinSpinEntity?.takeIf { it.rouletteList?.isNotEmpty() == true }
        mViewmodel.bindCoinSpinData.value = coinData

        binding.ivLogoTh.visibility = android.view.View.GONE
        binding.ivLogoVi.visibility = android.view.View.VISIBLE

        binding.freeSpinView.let { spinView ->
            mViewmodel.bindCurFreeSpin.observe(this) { data ->
                data?.let {
                    FreeSpinDataObserver(spinView, this).invoke(it)
                }
            }
        }

        // Unlike the current-spin observers, this one is invoked even when the coin data is null,
        // so it also handles the case with no coin roulettes.
        mViewmodel.bindCoinSpinData.observe(this) { data ->
            SpinPopupsObserver(this).invoke(data)
        }

        binding.coinSpinView.let { spinView ->
            spinView.setFree(false)
            mViewmodel.bindCurCoinSpin.observe(this) { data ->
                data?.let {
                    CoinSpinDataObserver(this).invoke(it)
                }
            }
        }

        mViewmodel.bindFreeWinPrize.observe(this) { data ->
            FreeWinPrizeObserver(this).invoke(data)
        }
        mViewmodel.bindCoinWinPrize.observe(this) { data ->
            CoinWinPrizeObserver(this).invoke(data)
        }

        mViewmodel.bindFreeSpinCountTip.observe(this) { _ ->
            binding?.freeSpinView?.let { spinView ->
                val freeSpinCountTip = mViewmodel.bindFreeSpinCountTip.value ?: ""
                // The comparison ignores case. "GO" turns the center text white, and any other
                // tip, such as a remaining count, uses the fixed ARGB color.
                val isGo = freeSpinCountTip.contentEquals("GO", true)
                spinView.setSpinCenterTxt(freeSpinCountTip)
                spinView.setSpinCenterTxtColor(if (isGo) Color.WHITE else 0xFFFEAA2E.toInt())
            }
        }
        mViewmodel.bindFreeSpinTxtSize.observe(this) { _ ->
            binding?.freeSpinView?.let { spinView ->
                val freeSpinTxtSize = mViewmodel.bindFreeSpinTxtSize.value ?: 0F
                spinView.setSpinCenterTxtSize(freeSpinTxtSize)
            }
        }

        mViewmodel.bindCoinSpinCountTip.observe(this) { _ ->
            binding?.coinSpinView?.let { spinView ->
                val coinSpinCountTip = mViewmodel.bindCoinSpinCountTip.value ?: ""
                val isGo = coinSpinCountTip.contentEquals("GO", true)
                spinView.setSpinCenterTxt(coinSpinCountTip)
                spinView.setSpinCenterTxtColor(if (isGo) Color.WHITE else 0xFFFEAA2E.toInt())
            }
        }
        mViewmodel.bindCoinSpinTxtSize.observe(this) { _ ->
            binding?.coinSpinView?.let { spinView ->
                val coinSpinTxtSize = mViewmodel.bindCoinSpinTxtSize.value ?: 0F
                spinView.setSpinCenterTxtSize(coinSpinTxtSize)
            }
        }

        (UpdateState.state.value as ObservableValue<User>).observe(this) { data ->
            data?.let {
                mViewmodel.curGoldCoin = it.goldCoin
                mViewmodel.bindBalance.value = FileUtils.getIntegerPart(FileUtils.westMoney(it.goldCoin))
            }
        }
    }

    override fun initData() {
        mViewmodel.bindDialogDismiss.observe(this) { data ->
            if (data == true) {
                // dismissAllowingStateLoss avoids an exception when the host state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated here and onViewCreated is called by hand, so the binding and
        // views exist before the dialog gets its content view.
        val view = View.inflate(context, com.live.fox.R.layout.view_big_spin, null)
        super.onViewCreated(view, savedInstanceState)
        dialog.setContentView(view)
        // The material design_bottom_sheet container is made transparent, and dragging is turned
        // off so the sheet cannot be swiped away.
        rootView = dialog.findViewById<FrameLayout>(com.live.fox.R.id.design_bottom_sheet)
        rootView.setBackgroundColor(Color.TRANSPARENT)
        behavior = BottomSheetBehavior.from(rootView)
        behavior.isDraggable = false
        return dialog
    }

    /**
     * This listener is expected to be handed to both spin views; isFree tells it which roulette
     * sent the event.
     */
    val spinListener = object : BigSpinView.SpinListener {
        override fun onSpinStart(isFree: Boolean) {
            if (isFree) {
                mViewmodel.playFreeRoulette()
            } else {
                val curFreeSpin = mViewmodel.bindCurCoinSpin.value as BigSpinEntity?
                val free = curFreeSpin?.freeCount ?: 0
                // The first paid spin asks the user to confirm the cost
                if (mViewmodel.firstCoinPay && free == 0) {
                    val times = mViewmodel.curTimeConfig?.times ?: 0
                    val pay = mViewmodel.curCoinConfig?.coin ?: 0
                    // The total cost is times multiplied by the coin price; for example, 10 times
                    // at 5 coins formats "50" into the tip. Cancel only closes the prompt, while
                    // confirm closes it and starts the paid roulette.
                    val content = String.format(getString(R.string.big_spin_pay_tips), (times * pay).toString())
                    DialogUtils.showConfirmWithOptions(requireActivity(),
                        content, "", "", { _, dialog -> dialog.dismiss() }, { _, dialog ->
                            dialog.dismiss()
                            mViewmodel.playGoldCoinRoulette()
                        }, false, true)
                } else {
                    mViewmodel.playGoldCoinRoulette()
                }
            }
        }

        override fun onSpinFinished(winDatas: List<BigSpinPrizeEntity>, isFree: Boolean) {
            LogUtils.d("w_bigSpin onSpinEnd")
            // A finish callback can arrive after the dialog is detached or hidden, so nothing
            // below runs in that case.
            if (!isAdded || !isShowing()) {
                return
            }

            LogUtils.d("w_bigSpin onSpinEnd after return")

            // Marks the spin as over in the view model before any follow-up UI is shown.
            mViewmodel.isPlaySpin = false

            if (mViewmodel.bindAnimShow.value == true) {
                // The animation is started in a post so it runs after the image view is laid out.
                // The cast assumes the view's drawable is an AnimationDrawable.
                binding?.ivLightAnim?.post {
                    (binding.ivLightAnim.drawable as AnimationDrawable).start()
                }
            }

            if (isAdded && isShowing()) {
                activity?.supportFragmentManager?.let {
                    BigSpinWinDialog(winDatas.toMutableList()).show(it, "BigSpinWinDialog")
                }
            }

            if (isFree) {
                val curFreeSpin = mViewmodel.bindCurFreeSpin.value as BigSpinEntity?
                val free = curFreeSpin?.freeCount ?: 0
                // For example, with two free entries and index 0 used up, index 1 has prizes, so
                // it becomes current and the bindCurFreeSpin observer redraws the wheel. With no
                // further entry, the center shows GO at size 26 instead.
                if (free == 0) {
                    // Move on to the next free roulette once this one is used up
                    val next = mViewmodel.curFreeSpinIndex + 1
                    val nextFree = mViewmodel.bindFreeSpinData.value?.let { ListUtils.getItem(next, it) }
                    if (nextFree?.prizeList == null || nextFree.prizeList.isEmpty()) {
                        mViewmodel.bindFreeSpinTxtSize.value = 26F
                        mViewmodel.bindFreeSpinCountTip.value = "GO"
                    } else {
                        mViewmodel.curFreeSpinIndex = next
                        mViewmodel.bindCurFreeSpin.value = nextFree
                    }
                } else {
                    // While free spins remain on this roulette, the center shows the remaining
                    // count.
                    mViewmodel.bindFreeSpinCountTip.value = String.format(getString(R.string.big_spin_free_count), free.toString())
                }
            } else {
                val dataFreeSpin = mViewmodel.bindCurCoinSpin.value as BigSpinEntity?
                mViewmodel.updateCoinGoText(dataFreeSpin?.freeCount ?: 0)
            }

            // The balance is read again because a spin changes the user's coins.
            val user = (UpdateState.state.value as ObservableValue<User>).value
            user?.let {
                mViewmodel.curGoldCoin = it.goldCoin
                mViewmodel.bindBalance.value = FileUtils.getIntegerPart(FileUtils.westMoney(it.goldCoin))
            }
        }
    }

    override fun dismiss() {
        // The light animation is stopped after the dialog is dismissed, so it does not keep
        // running off screen.
        super.dismiss()
        binding.ivLightAnim.drawable.let {
            val animationDrawable = it as AnimationDrawable
            animationDrawable.stop()
        }
    }
}
