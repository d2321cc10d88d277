/*
 * Shows a transfer dialog for one third-party wallet taken from the "bean" Parcelable argument,
 * and reports a checked whole-number amount to a TransferListener. onCreateView binds the views
 * and routes the close, up and down buttons to onClick; onViewCreated then fills the title, logo,
 * rate label and hint from the wallet. Up checks the amount against the current user's goldCoin,
 * and down checks the amount times the wallet rate against the wallet balance. A passing check
 * calls submit with type 1 or 2 and dismisses; a failing one only shows a toast.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.manager.UserManager
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletModel

class GameCoinChangeDialog : DialogFragment(), View.OnClickListener {
    lateinit var rightDesText: TextView
    lateinit var inputEdit: EditText
    lateinit var titleText: TextView
    lateinit var logoView: ImageView
    /**
     * Optional; when it is null, a passing amount still dismisses the dialog without reporting
     * anything.
     */
    var listener: TransferListener? = null

    /**
     * Must be set from the arguments in onViewCreated before the down button's check reads its
     * rate and balance.
     */
    lateinit var wallet: WalletModel.TriPartyWallet

    override fun dismiss() {
        super.dismiss()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_up -> {
                val transferNum = inputEdit.text.toString().trim()
                if (StringUtils.isEmpty(transferNum)) {
                    ToastUtils.show(getString(R.string.wallet_transfer_hint))
                } else {
                    // Non-numeric input, or a number outside the Long range, shows the inputMoney
                    // toast and returns without dismissing.
                    val num = transferNum.toLongOrNull() ?: run { ToastUtils.show(getString(R.string.inputMoney)); return }

                    //验证额度
                    val userM = UserManager.getInstance().user
                    // The amount is compared with goldCoin as entered, with no rate applied.
                    if (num > userM.goldCoin) {
                        ToastUtils.show(getString(R.string.insufficientBalance))
                    } else {
                        listener?.submit(1, num)
                        dismiss()
                    }
                }
            }
            R.id.tv_down -> {
                val transferNum = inputEdit.text.toString().trim()
                if (StringUtils.isEmpty(transferNum)) {
                    ToastUtils.show(getString(R.string.wallet_transfer_hint))
                } else {
                    try {
                        val num = transferNum.toLong()

                        //验证额度
                        val max = num * wallet.rate.toDouble()
                        if (max > wallet.balance) {
                            ToastUtils.show(getString(R.string.insufficientBalance))
                        } else {
                            listener?.submit(2, num)
                            dismiss()
                        }
                    } catch (e: Exception) {
                        ToastUtils.show(getString(R.string.inputMoney))
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)

            val wlp = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // Back presses and outside taps do not close the dialog; only iv_close or a passing submit
        // does.
        setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_game_coin_change, container, false)
        titleText = view.findViewById(R.id.tv_title)
        logoView = view.findViewById(R.id.iv_logo)
        rightDesText = view.findViewById(R.id.tv_rightdes)
        inputEdit = view.findViewById(R.id.et_)

        view.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_down).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_up).setOnClickListener(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bd = arguments
        if (bd != null) {
            bd.getDouble("gamecoin", 0.0)
            wallet = bd.getParcelable("bean")!!
        }

        titleText.text = wallet.remark
        ImageLoader.load(context, wallet.logo, logoView)
        val currency = wallet.remark


        val rightDesTemplate = getString(R.string.my_balance)
        // An empty or null rate is displayed as "1"; this affects only the label.
        val cur = if (!wallet.rate.isNullOrEmpty()) {
            wallet.rate
        } else {
            "1"
        }
        // Fills the my_balance template, in order, with "1", the rate and the wallet remark.
        val rightDes = String.format(rightDesTemplate, "1", cur, currency)
        rightDesText.text = rightDes

        val hintTemplate = getString(R.string.hint_new_game_goin_change)
        inputEdit.hint = hintTemplate

        inputEdit.requestFocus()
    }


    /**
     * Type 1 comes from the up button and type 2 from the down button; num is the entered amount
     * before any rate is applied.
     */
    interface TransferListener {
        fun submit(type: Int, num: Long)
    }
}
