/*
 * Routes clicks from many screens, dialogs and adapters through one View.OnClickListener. Its
 * action code picks a branch, and its target is cast to the type that branch expects. Each branch
 * then calls straight into that target: it finishes or dismisses it, opens another screen, shows a
 * dialog or popup, or forwards to a callback the target holds. The pairing of action and target is
 * fixed when the listener is built, and a target of the wrong type for its code throws
 * ClassCastException at click time. Besides the target, the only state touched is shared state
 * such as AppState.sysNoticeRead and WalletActivity.needRefresh.
 */
package com.live.fox.ui.live

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.live.fox.AnchorLiveActivity
import com.live.fox.R
import com.live.fox.common.AudioPermissionCallback
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.ui.dialog.CommonDialog
import com.live.fox.ui.dialog.ShareQrDialog
import com.live.fox.ui.honelive.SysNoticeActivity
import com.live.fox.ui.login.LoginActionDispatcher
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.ModifyUserInfoFragment
import com.live.fox.ui.mine.activity.MessageActivity
import com.live.fox.ui.mine.activity.ShareActivity
import com.live.fox.ui.mine.activity.TransactionDetailActivity
import com.live.fox.ui.mine.activity.gamerecord.HNCPCaiDetailActivity
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity
import com.live.fox.ui.usdthome.BaseTitleActivity
import com.live.fox.ui.usdthome.agent.MessageDialog
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.activity.MessageCenterActivity
import live.kotlin.code.dialog.CustomDialog
import live.kotlin.code.entity.TransferConfirm
import live.kotlin.code.entity.WalletModel
import live.kotlin.code.ui.dialog.ConfirmDialogFragment
import live.kotlin.code.ui.dialog.DateRangePickDialog
import live.kotlin.code.ui.dialog.InputEditDialog
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.thai_lottery.HowToPlayFragment
import live.kotlin.code.ui.thai_lottery.ThaiBetConfirmFragment
import live.kotlin.code.ui.thai_lottery.ThaiBetDetailsActivity
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity
import live.kotlin.code.ui.thai_lottery.ThaiLotteryResultActivity
import live.kotlin.code.ui.thai_lottery.ThaiMenuDialog
import live.kotlin.code.ui.wallet.ConfirmTransferAction
import live.kotlin.code.ui.wallet.TransferConfirmDialog
import live.kotlin.code.ui.wallet.WalletActivity
import live.kotlin.code.ui.wallet.WalletAdapter
import app.state.AppState
import util.AppUtils

/**
 * Holds the object the click acts on and the integer code that chooses what to do. Both are fixed
 * at construction, so every view sharing one instance gets the same handling. The exceptions are
 * branches that pass v or v.id on, as codes 14 and 28 do.
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * Runs synchronously on the click and returns nothing. No branch catches exceptions, so a
     * failed cast propagates to the caller.
     */
    override fun onClick(v: View) {
        // Codes 0 to 12 and 14 to 28 have their own branches. Any other code, 13 included, lands
        // in else, which requires the target to be a WalletModel.TriPartyWallet.
        when (action) {

            /* =====================================================
             * LianMainItemView：主播 / 连麦点击
             * ===================================================== */
            0 -> {
                // A null info means the seat is empty. Otherwise info holds the occupant whose
                // voiceRecordId, banStatus, uid and nickname feed the dialogs below.
                val self = target as LianMainItemView
                val userInfo = self.info
                if (userInfo == null) {
                    // On an empty seat the anchor side ends without acting, while everyone else
                    // goes on to ask for the microphone.
                    if (self.isAnchor) {
                        val listener = self.onLianMaiClickListen
                        if (listener != null) {
                            val activity =
                                (listener as LiveRoomControlFragment.SeatListener).fragment.requireActivity()
                            if (activity is AnchorLiveActivity) {
                                // the anchor's empty seat has no action
                            }
                        }
                    } else {
                        val listener = self.onLianMaiClickListen
                        if (listener != null) {
                            val fragment = (listener as LiveRoomControlFragment.SeatListener).fragment
                            // With audio permission already granted, the mic request goes out at
                            // once. Otherwise only the RECORD_AUDIO permission request is made
                            // here, and AudioPermissionCallback receives the fragment so the
                            // outcome is handled there.
                            if (fragment.audioPermissionGranted) {
                                fragment.applyForMic()
                            } else {
                                // request the microphone permission first
                                val permissions = ArrayList<String>()
                                // The permission is given as the literal manifest string, which
                                // equals Manifest.permission.RECORD_AUDIO.
                                permissions.add("android.permission.RECORD_AUDIO")
                                app.internal.l_2.X(fragment).d(permissions)
                                    .e(AudioPermissionCallback(fragment))
                            }
                        }
                    }
                } else {
                    // An occupied seat with no click listener attached gets no response.
                    val listener = self.onLianMaiClickListen
                    if (listener != null) {
                        val isSelf = self.isMe
                        val fragment = (listener as LiveRoomControlFragment.SeatListener).fragment
                        // Logs the login user's isSuperManager flag under the VOICE ROOM tag, at
                        // error level, on every occupied-seat click.
                        Log.e(
                            "VOICE ROOM",
                            "-----------\u662f\u5426\u8d85\u7ba1:" + fragment.loginUser.isSuperManager
                        )
                        // Ordinary users choose by seat. Their own seat opens the seat management
                        // dialog, another occupant with roomHide 0 opens a user card, and an
                        // occupant with any other roomHide value gets no response.
                        if (!fragment.isRoomManager && !fragment.loginUser.isSuperManager) {
                            if (isSelf) {
                                fragment.showSeatManageDialog(
                                    userInfo.voiceRecordId,
                                    userInfo.banStatus,
                                    userInfo.uid,
                                    userInfo.nickname
                                )
                            } else if (userInfo.roomHide == 0) {
                                // Passes 1 as the card's first argument, along with the occupant's
                                // uid widened to Long.
                                fragment.showUserCard(1, userInfo.uid.toLong())
                            }
                        } else {
                            // Room managers and super managers get the seat management dialog for
                            // any occupied seat, their own or another's, whatever its roomHide
                            // value.
                            fragment.showSeatManageDialog(
                                userInfo.voiceRecordId,
                                userInfo.banStatus,
                                userInfo.uid,
                                userInfo.nickname
                            )
                        }
                    }
                }
            }

            /* =====================================================
             * LoginActivity
             * ===================================================== */
            1 -> {
                (target as LoginActivity).handleClick()
            }

            /* =====================================================
             * ModifyUserInfoFragment
             * ===================================================== */
            2 -> {
                val fragment = target as ModifyUserInfoFragment
                // Proceeds only when FileUtils.isFastClick returns false; a true result drops the
                // click.
                if (!FileUtils.isFastClick()) {
                    fragment.requestStoragePermission()
                }
            }

            /* =====================================================
             * MessageActivity
             * ===================================================== */
            3 -> {
                val activity = target as MessageActivity
                // The read flag is set before the notice screen opens. Anything reading
                // AppState.sysNoticeRead afterwards sees it as true, even if the user backs out at
                // once.
                AppState.sysNoticeRead = true
                activity.startActivity(Intent(activity, SysNoticeActivity::class.java))
            }

            /* =====================================================
             * ShareActivity
             * ===================================================== */
            4 -> {
                val activity = target as ShareActivity
                // The share dialog is built on the first click and kept on the activity, so later
                // clicks show the same instance again instead of creating another.
                if (activity.shareDialog == null) {
                    activity.shareDialog =
                        ShareQrDialog(activity)
                }
                activity.shareDialog?.show()
            }

            /* =====================================================
             * TransactionDetailActivity
             * ===================================================== */
            5 -> {
                val activity = target as TransactionDetailActivity
                // Copies the record's trn field, converted to a string, through the activity's
                // copyText.
                activity.copyText(activity.record.trn.toString())
            }

            /* =====================================================
             * HNCPCaiDetailActivity
             * ===================================================== */
            6 -> {
                val activity = target as HNCPCaiDetailActivity
                val info = activity.resultNumbers
                // A null or empty result list ends the click with no popup.
                if (info.isNullOrEmpty()) return

                // Inflated with a null parent, so the root's own layout_ attributes are not
                // applied; the PopupWindow sizes it with WRAP_CONTENT instead.
                val view =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.hn_pop_layout, null)

                val llUp = view.findViewById<LinearLayout>(R.id.llup)
                val numA = view.findViewById<TextView>(R.id.numa)
                val numB = view.findViewById<TextView>(R.id.numb)
                val numC = view.findViewById<TextView>(R.id.numc)
                val numD = view.findViewById<TextView>(R.id.numd)
                val hnIv = view.findViewById<ImageView>(R.id.iv_hn)

                val llBlow = view.findViewById<LinearLayout>(R.id.llblow)
                val tvg4 = view.findViewById<TextView>(R.id.tvg4)
                val tvg5 = view.findViewById<TextView>(R.id.tvg5)
                val tvg6 = view.findViewById<TextView>(R.id.tvg6)
                val tvg7 = view.findViewById<TextView>(R.id.tvg7)
                val tvg8 = view.findViewById<TextView>(R.id.tvg8)
                val tvg9 = view.findViewById<TextView>(R.id.tvg9)
                val tvg10 = view.findViewById<TextView>(R.id.tvg10)

                val tvg11 = view.findViewById<TextView>(R.id.tvg11)
                val tvg12 = view.findViewById<TextView>(R.id.tvg12)
                val tvg13 = view.findViewById<TextView>(R.id.tvg13)
                val tvg14 = view.findViewById<TextView>(R.id.tvg14)
                val tvg15 = view.findViewById<TextView>(R.id.tvg15)
                val tvg16 = view.findViewById<TextView>(R.id.tvg16)

                val tvg17 = view.findViewById<TextView>(R.id.tvg17)
                val tvg18 = view.findViewById<TextView>(R.id.tvg18)
                val tvg19 = view.findViewById<TextView>(R.id.tvg19)
                val tvg20 = view.findViewById<TextView>(R.id.tvg20)
                val tvg21 = view.findViewById<TextView>(R.id.tvg21)

                val tvg22 = view.findViewById<TextView>(R.id.tvg22)
                val tvg23 = view.findViewById<TextView>(R.id.tvg23)
                val tvg24 = view.findViewById<TextView>(R.id.tvg24)
                val tvg25 = view.findViewById<TextView>(R.id.tvg25)
                val tvg26 = view.findViewById<TextView>(R.id.tvg26)

                // Indices 0 through 26 are read in turn, so resultNumbers must hold at least 27
                // entries. The first four fill numa to numd, and the rest fill tvg4 to tvg26 at
                // matching positions.
                numA.text = info[0].toString()
                numB.text = info[1].toString()
                numC.text = info[2].toString()
                numD.text = info[3].toString()
                tvg4.text = info[4].toString()
                // Appending an empty string leaves the text the same as toString alone.
                tvg5.text = info[5].toString() + ""
                tvg6.text = info[6].toString() + ""
                tvg7.text = info[7].toString() + ""
                tvg8.text = info[8].toString() + ""
                tvg9.text = info[9].toString() + ""
                tvg10.text = info[10].toString() + ""
                tvg11.text = info[11].toString() + ""
                tvg12.text = info[12].toString() + ""
                tvg13.text = info[13].toString() + ""
                tvg14.text = info[14].toString() + ""
                tvg15.text = info[15].toString() + ""
                tvg16.text = info[16].toString() + ""
                tvg17.text = info[17].toString() + ""
                tvg18.text = info[18].toString() + ""
                tvg19.text = info[19].toString() + ""
                tvg20.text = info[20].toString() + ""
                tvg21.text = info[21].toString() + ""
                tvg22.text = info[22].toString() + ""
                // The last four slots are padded to two digits. A value under 10, such as 7, shows
                // as 07, while 10 or more, such as 12, shows as is.
                if (info[23] != null && info[23] < 10) {
                    tvg23.text = "0" + info[23].toString()
                } else tvg23.text = info[23].toString() + ""
                if (info[24] != null && info[24] < 10) {
                    tvg24.text = "0" + info[24].toString()
                } else tvg24.text = info[24].toString() + ""
                if (info[25] != null && info[25] < 10) {
                    tvg25.text = "0" + info[25].toString()
                } else tvg25.text = info[25].toString() + ""
                if (info[26] != null && info[26] < 10) {
                    tvg26.text = "0" + info[26].toString()
                } else tvg26.text = info[26].toString() + ""
                // The popup is first built around popupAnchor with wrap-content size. Its content
                // is then replaced by the inflated result view, and it is shown directly below
                // popupAnchor with PopupWindowAnimStyle2.
                val popupWindow = PopupWindow(
                    activity.popupAnchor,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                popupWindow.contentView = view
                // Outside touches are not set to dismiss it, but the popup is focusable so it
                // takes input focus while shown; its background drawable is cleared.
                popupWindow.isOutsideTouchable = false
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(null)
                popupWindow.animationStyle = R.style.PopupWindowAnimStyle2
                popupWindow.showAsDropDown(activity.popupAnchor)

            }

            /* =====================================================
             * BindCard / MoneyOutActivity
             * ===================================================== */
            7 -> {
                // Opens CommonMainNew, then finishes the bind-card screen so it does not stay
                // under the new one.
                val activity = target as BindCardActivity
                CommonMainNew.start(activity)
                activity.finish()
            }

            8 -> {
                val activity = target as MoneyOutActivity
                // Opens the service screen from the activity's mContext; the withdrawal screen
                // stays open beneath it.
                ServicesActivity.start(
                    activity.mContext
                )
            }

            /* =====================================================
             * BaseTitleActivity
             * ===================================================== */
            9 -> {
                val activity = target as BaseTitleActivity
                // onRetry is called before finish, so it runs while the activity is still alive.
                activity.onRetry()
                activity.finish()
            }

            /* =====================================================
             * MessageDialog
             * ===================================================== */
            10 -> {
                // Dismissal goes through the confirm listener, which must be a
                // LoginActionDispatcher whose own target is a MessageDialog; that dialog is the
                // one dismissed. With no listener set, the click does nothing.
                val listener = (target as MessageDialog).confirmListener
                if (listener != null) {
                    ((listener as LoginActionDispatcher).target as MessageDialog).dismiss()
                }
            }

            /* =====================================================
             * LiveInviteTipView
             * ===================================================== */
            11 -> {
                // the tip only consumes the click
            }

            /* =====================================================
             * MessageCenterActivity
             * ===================================================== */
            12 -> {
                val activity = target as MessageCenterActivity
                // Only calls testSystemMsg on the activity's view model; nothing else changes on
                // the screen here.
                activity.mViewModel.testSystemMsg()
            }

            /* =====================================================
             * CustomDialog
             * ===================================================== */
            14 -> {
                val dialog = target as CustomDialog
                // Forwards the dialog and the clicked view to the builder's click listener, so one
                // handler can tell buttons apart by v. With no listener set, nothing happens and
                // the dialog stays open.
                dialog.builder.params.clickListener?.onViewClick(dialog, v)
            }

            /* =====================================================
             * ConfirmDialogFragment
             * ===================================================== */
            15 -> {
                val dialog = target as ConfirmDialogFragment
                // The confirm callback runs before dismiss, and dismiss happens even when no
                // callback was set.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }

            /* =====================================================
             * DateRangePickDialog
             * ===================================================== */
            16 -> {
                (target as DateRangePickDialog).dismiss()
            }

            /* =====================================================
             * InputEditDialog
             * ===================================================== */
            17 -> {
                (target as InputEditDialog).dismiss()
            }

            /* =====================================================
             * GameCentreFragment
             * ===================================================== */
            18 -> {
                val fragment = target as GameCentreFragment
                // Finishes the whole host activity, not just the fragment.
                fragment.requireActivity().finish()
            }

            /* =====================================================
             * HowToPlayFragment
             * ===================================================== */
            19 -> {
                (target as HowToPlayFragment).dismiss()
            }

            /* =====================================================
             * ThaiBetConfirmFragment / CommonDialog
             * ===================================================== */
            20 -> {
                val fragment = target as ThaiBetConfirmFragment
                // Uses AppUtils.isFastClick, a different helper from the FileUtils one in code 2;
                // the clear confirmation shows only when it returns false.
                if (!AppUtils.isFastClick()) {
                    fragment.showClearConfirm()
                }
            }

            21 -> {
                (target as CommonDialog).dismiss()
            }

            /* =====================================================
             * Thai Bet Activities
             * ===================================================== */
            22 -> {
                (target as ThaiBetDetailsActivity).finish()
            }

            23 -> {
                (target as ThaiBetRecordActivity).finish()
            }

            24 -> {
                (target as ThaiLotteryResultActivity).finish()
            }

            /* =====================================================
             * ThaiMenuDialog
             * ===================================================== */
            25 -> {
                (target as ThaiMenuDialog).dismiss()
            }

            /* =====================================================
             * TransferConfirmDialog
             * ===================================================== */
            26 -> {
                val dialog = target as TransferConfirmDialog
                dialog.onConfirm?.invoke()
                // As in code 15, the callback runs first, and the dialog is dismissed whether or
                // not one was set.
                dialog.dismiss()
            }

            /* =====================================================
             * WalletActivity
             * ===================================================== */
            27 -> {
                val activity = target as WalletActivity
                // Checks run in this order. A missing pending wallet or an empty amount shows the
                // transfer hint. A null amount skips both toasts and ends silently at the amount
                // != null check. A non-numeric amount shows the input-money prompt.
                if (activity.pendingWallet == null) {
                    ToastUtils.show(
                        activity.getString(R.string.wallet_transfer_hint)
                    )
                } else if (activity.pendingWallet?.transferAmount?.isEmpty() == true) {
                    // The same hint string is used for the empty-amount case as for the
                    // missing-wallet case.
                    ToastUtils.show(
                        activity.getString(R.string.wallet_transfer_hint)
                    )
                } else {
                    // Assigned before the amount is parsed, so activity.transfer is updated even
                    // when a bad amount ends the click. wallets must hold a WalletModel.Transfer
                    // at index 1.
                    activity.transfer =
                        activity.wallets[1] as WalletModel.Transfer

                    // Direction code is 1 while WalletActivity.needRefresh is true, else 2. It
                    // picks the label order below and is passed on to ConfirmTransferAction.
                    val from =
                        if (WalletActivity.needRefresh) 1 else 2

                    // Thousands separators are stripped before parsing, for example "1,500"
                    // becomes 1500; decimals or any other non-digit text ask for the amount again.
                    val amount =
                        activity.pendingWallet!!.transferAmount
                            ?.replace(",", "")

                    // Null only when transferAmount itself was null, since replace never yields
                    // null from a string.
                    if (amount != null) {
                        // A null or empty rate falls back to "1", so my_balance is then formatted
                        // with 1, 1 and the wallet remark.
                        val rate =
                            if (!TextUtils.isEmpty(activity.pendingWallet!!.rate))
                                activity.pendingWallet!!.rate
                            else
                                "1"

                        // my_balance is used as a format string filled with "1", the rate and the
                        // wallet remark, in that order. For example, a rate of 25 gives the
                        // arguments 1, 25 and the remark.
                        val rateDesc =
                            activity.getString(R.string.my_balance).format(
                                "1",
                                rate,
                                activity.pendingWallet!!.remark
                            )

                        // toLongOrNull returns null for anything that is not a whole number within
                        // Long's range, such as 15.5 or a twenty-digit amount. The click then ends
                        // with the input prompt.
                        val amountLong = amount.toLongOrNull()
                        if (amountLong == null) {
                            ToastUtils.show(
                                activity.getString(R.string.inputMoney)
                            )
                            return
                        }

                        val wallet = activity.pendingWallet!!

                        // The label order swaps with direction. For 2, the wallet remark is the
                        // first argument and the game-centre wallets string the second; for 1, it
                        // is the reverse. The amount goes in as the parsed Long's text, so "1,500"
                        // arrives as 1500 and "007" as 7.
                        val transferInfo =
                            TransferConfirm(
                                if (from == 2)
                                    wallet.remark
                                else
                                    activity.getString(
                                        R.string.game_centre_wallets
                                    ),
                                if (from == 2)
                                    activity.getString(
                                        R.string.game_centre_wallets
                                    )
                                else
                                    wallet.remark,
                                amountLong.toString(),
                                rateDesc
                            )

                        // This click only builds and shows the dialog. The transfer action is
                        // handed to it through onConfirm, not run here.
                        val dialog =
                            TransferConfirmDialog().apply {
                                arguments =
                                    Bundle().apply {
                                        // TransferConfirm is stored as a Parcelable under the
                                        // literal key "transfer info key".
                                        putParcelable(
                                            "transfer info key",
                                            transferInfo
                                        )
                                    }
                                // ConfirmTransferAction receives the direction, the parsed amount,
                                // the pending wallet and the activity as they stand at this click.
                                onConfirm =
                                    ConfirmTransferAction(
                                        from,
                                        amountLong,
                                        wallet,
                                        activity
                                    )
                            }

                        // Shown through the activity's fragment manager under the tag "transfer
                        // info dialog tag".
                        dialog.show(
                            activity.supportFragmentManager,
                            "transfer info dialog tag"
                        )
                    }
                }
            }

            /* =====================================================
             * WalletAdapter
             * ===================================================== */
            28 -> {
                (target as WalletAdapter).onCenterClick?.invoke(v.id)
            }

            /* =====================================================
             * WalletModel.TriPartyWallet（默认 Toast）
             * ===================================================== */
            else -> {
                // Shows the wallet's msg text as a toast.
                ToastUtils.show(
                    (target as WalletModel.TriPartyWallet).msg
                )
            }
        }
    }
}
