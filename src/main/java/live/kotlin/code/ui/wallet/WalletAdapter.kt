/*
 * Drives the wallet screen's list of WalletModel rows: a center balance row, a transfer row, a row
 * per third-party wallet, a fold/expand row and tip text. Each row gets its own layout, chosen by
 * getItemViewType. Taps are not handled here; they go out through onCenterClick, onTriPartyClick
 * and onAmountChanged, mostly with the clicked view's id so the owner can tell buttons apart.
 * updateCenterBalance refreshes the first two rows and uses the "transfer" payload so only the
 * transfer row's bindTransfer reruns. The models list is filled from outside, and the adapter
 * relies on its order.
 */
package live.kotlin.code.ui.wallet

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.live.bw.R as BwR
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.ui.view.EditTextMoney
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletModel
import util.DisplayUtils

class WalletAdapter : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {
    /**
     * Gets the id of the tapped view in the center, transfer or fold rows, including views wired
     * through WalletClickListener.
     */
    var onCenterClick: ((Int) -> Unit)? = null
    /**
     * Gets the third-party wallet and the id of the tapped button: refresh, transfer, or the
     * transfer row's change button.
     */
    var onTriPartyClick: ((WalletModel.TriPartyWallet, Int) -> Unit)? = null
    /**
     * Called with the transfer row's tripPart after each edit of the amount, once transferAmount
     * already holds the new text.
     */
    var onAmountChanged: ((WalletModel.TriPartyWallet) -> Unit)? = null
    val placeholders = arrayListOf<Unit>()
    val models = arrayListOf<WalletModel>()

    /**
     * Requires models[0] to be a WalletCenter and models[1] a Transfer, or the casts fail. The
     * same balance is formatted twice: formatMoney for the center row and formatAmount for the
     * transfer field.
     */
    fun updateCenterBalance(balance: Double) {
        (models[0] as WalletModel.WalletCenter).balance =
            FileUtils.formatMoney(balance)
        notifyItemChanged(0)

        (models[1] as WalletModel.Transfer).balance =
            FileUtils.formatAmount(balance)
        // The payload routes this change to the three-argument onBindViewHolder, which rebinds
        // only the transfer part.
        notifyItemChanged(1, "transfer")
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val model = models[position]
        if (model is WalletModel.WalletCenter) {
            with(holder.root) {
                // Only the integer part of the formatted balance is shown.
                findViewById<TextView>(R.id.wallet_balance).text = FileUtils.getIntegerPart(model.balance)
                var hasRecovery = false
                // Searches every tab's config tags and, one level down, each tag's own tags for
                // the code transfer_recovery; deeper levels are not searched.
                for (match in CommonApp.tabInfos.flatMap { tab -> tab.systemConfigTagList.orEmpty().flatMap { listOf(it) + it.systemConfigTagList.orEmpty() } }) {
                    if (match.code.equals("transfer_recovery")) {
                        hasRecovery = true
                        break
                    }
                }
                // When that tag exists the recycle button is hidden. Otherwise it is shown and its
                // taps reach onCenterClick.
                if (hasRecovery) {
                    findViewById<TextView>(R.id.wallet_recycling).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.wallet_recycling).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.wallet_recycling).setOnClickListener {
                        onCenterClick?.invoke(it.id)
                    }
                }
                findViewById<ImageView>(R.id.wallet_balance_refresh)
                    .setOnClickListener(WalletClickListener(this@WalletAdapter, 0))
            }
        } else if (model is WalletModel.Transfer) {
            holder.bindTransfer(model, false)
        } else if (model is WalletModel.TriPartyWallet) {
            with(holder.root) {
                findViewById<TextView>(R.id.wallet_tri_party_txt).text = model.remark
                val logo = findViewById<ImageView>(R.id.wallet_tri_party_logo)
                Glide.with(logo.context)
                    .load(model.logo)
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .centerCrop()
                    .into(logo)
                val balance = findViewById<TextView>(R.id.wallet_tri_party_balance)
                val status = findViewById<ImageView>(R.id.wallet_tri_party_status)
                // A null resultStatus clears the balance text and hides the status icon.
                status.visibility = View.GONE
                // true shows the formatted balance and hides the status icon. false hides the
                // balance and shows the icon, and tapping the icon toasts msg.
                if (model.resultStatus == true) {
                    balance.text =
                        if (model.resultStatus == true)
                            FileUtils.formatMoney(model.balance)
                        else model.msg
                    status.visibility = View.GONE
                    balance.visibility = View.VISIBLE
                } else if (model.resultStatus == false) {
                    status.visibility = View.VISIBLE
                    balance.visibility = View.GONE
                } else {
                    balance.text = ""
                    balance.visibility = View.VISIBLE
                }
                status.setOnClickListener {
                    ToastUtils.showToast(model.msg)
                }
                findViewById<ImageView>(R.id.wallet_tri_party_refresh)
                    .setOnClickListener(WalletClickListener(this@WalletAdapter, 2))
                // Refresh and transfer both report through onTriPartyClick; the view id tells the
                // caller which one was tapped.
                findViewById<ImageView>(R.id.wallet_tri_party_refresh).setOnClickListener {
                    onTriPartyClick?.invoke(model, it.id)
                }
                findViewById<TextView>(R.id.wallet_tri_party_transfer).setOnClickListener {
                    onTriPartyClick?.invoke(model, it.id)
                }
            }
        } else if (model is WalletModel.Tips) {
            holder.root.findViewById<TextView>(R.id.wallet_transfer_tip_unit).text = model.text
        } else if (model is WalletModel.SingleFun) {
            val fold = holder.root.findViewById<CheckBox>(R.id.wallet_fold_expand)
            // The label follows isFold only; the check state itself is not set from the model
            // here.
            fold.text =
                if (model.isFold) holder.root.context.getString(BwR.string.fold)
                else holder.root.context.getString(BwR.string.expand)
            // Any check change is reported with the check box id, leaving the owner to flip isFold
            // and rebind.
            fold.setOnCheckedChangeListener { buttonView, _ ->
                onCenterClick?.invoke(buttonView.id)
            }
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        // WalletModel values are matched without an else, so adding a subtype needs a branch here
        // and a layout in onCreateViewHolder.
        return when (val model = models[position]) {
            is WalletModel.WalletCenter -> 0
            is WalletModel.Transfer -> 1
            is WalletModel.TriPartyWallet -> 2
            is WalletModel.SingleFun -> 3
            is WalletModel.Tips -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType: 0 center, 1 transfer, 2 third-party, 3 fold
        // row, 4 tip.
        val layoutId = when (viewType) {
            0 -> R.layout.item_wallet_center
            1 -> R.layout.item_wallet_transfer
            2 -> R.layout.item_wallet_trip_party
            3 -> R.layout.item_wallet_single
            4 -> R.layout.item_wallet_tip
            else -> throw IllegalArgumentException("Invalid type")
        }
        val v = mInflater.inflate(layoutId, parent, false)
        return WalletViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: WalletViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // No payload means a full bind. With payloads, only "transfer" on a Transfer row is
        // handled and all others are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        for (payload in payloads) {
            if (payload == "transfer") {
                val model = models[position]
                if (model is WalletModel.Transfer) {
                    holder.bindTransfer(model, true)
                }
            }
        }
    }

    inner class WalletViewHolder(val root: View) :
        RecyclerView.ViewHolder(root) {
        /**
         * isPayload is true when called from a payload update; the change button listener is then
         * left as the full bind set it.
         */
        fun bindTransfer(
            self: WalletModel.Transfer,
            isPayload: Boolean,
        ) {
            with(root) {
                val editText = findViewById<EditTextMoney>(R.id.wallet_transfer_amount)
                editText.is3ZeroEnd = false
                val transferAll = findViewById<TextView>(R.id.wallet_transfer_all)
                // Fills the field with the transfer model's balance as read at tap time and puts
                // the cursor at its end.
                transferAll.setOnClickListener {
                    val balance = self.balance
                    editText.setText(balance)
                    editText.setSelection(balance.length)
                }
                if (self.isNeedClear) {
                    editText.text?.clear()
                }
                class AmountTextWatcher(
                    private val txt: TextView,
                    private val self: WalletModel.Transfer,
                ) : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    /**
                     * An empty field shows the transfer-all button and any text hides it. The raw
                     * text, possibly empty, is stored as transferAmount before onAmountChanged
                     * fires.
                     */
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().isEmpty()) {
                            txt.visibility = View.VISIBLE
                        } else {
                            txt.visibility = View.GONE
                        }
                        self.tripPart.transferAmount = s.toString()
                        this@WalletAdapter.onAmountChanged?.invoke(self.tripPart)
                    }
                }
                editText.addTextChangedListener(AmountTextWatcher(transferAll, self))

                val transferRight = findViewById<TextView>(R.id.wallet_transfer_right)
                // The logo is loaded as a 24dp square so it fits as a compound drawable.
                val size = DisplayUtils.dp2px(root.context, 24f)
                // A custom target is used because the drawable goes beside the text of
                // transferRight rather than into an ImageView. The right arrow is set again each
                // time so both sides stay filled.
                val into
                        : CustomTarget<Drawable> =
                    object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            //下载完成后回调
                            transferRight.setCompoundDrawablesWithIntrinsicBounds(
                                /* left = */ resource,
                                /* top = */ null,
                                ContextCompat.getDrawable(root.context, R.drawable.ic_arrow_more_right),
                                /* bottom = */ null
                            )
                        }
                    }
                Glide.with(root.context)
                    .load(self.tripPart.logo)
                    .override(size, size)
                    .into(into)

                transferRight.text = self.tripPart.remark
                // Goes through WalletClickListener, so the tap reaches onCenterClick with this
                // view's id.
                transferRight.setOnClickListener(WalletClickListener(this@WalletAdapter, 1))
                if (!isPayload) {
                    val transferChange = findViewById<ImageView>(R.id.wallet_transfer_change)
                    transferChange.setOnClickListener {
                        onTriPartyClick?.invoke(self.tripPart, transferChange.id)
                    }
                }
            }
        }
    }
}
