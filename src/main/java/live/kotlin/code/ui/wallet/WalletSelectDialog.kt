/*
 * Bottom-sheet picker for a third-party wallet: it reads a wallet list and the last chosen index
 * from its arguments, marks that entry checked, and on a row tap moves the check mark, tells
 * positionSelect the new index and closes. onCreate builds the adapter and onViewCreated attaches
 * it, so an empty list leaves no adapter and the sheet just dismisses.
 */
package live.kotlin.code.ui.wallet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.live.fox.R
import live.kotlin.code.entity.WalletTriParty

class WalletSelectDialog : BottomSheetDialogFragment(R.layout.dialog_wallet_tripparty) {
    private lateinit var walletList: ArrayList<WalletTriParty>
    private var selectedPosition = DEFAULT_POSITION
    private lateinit var walletAdapter: TriPartyAdapter

    /**
     * Must be assigned before a row with a new position is tapped, or the lateinit access throws.
     */
    lateinit var positionSelect: PositionSelectListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletList = arguments?.getParcelableArrayList("wallet list key")!!
        // An empty list dismisses at once and skips creating walletAdapter, which onViewCreated
        // checks for.
        if (walletList.isEmpty()) {
            dismiss()
            return
        }
        selectedPosition = arguments?.getInt("last select key")!!
        walletList[selectedPosition].isCheck = true

        walletAdapter = TriPartyAdapter(walletList).apply {
            onItemClick = { position->
                //选择的位置一样，不用重置
                if (selectedPosition != position) {
                    walletList[selectedPosition].isCheck = false
                    walletList[position].isCheck = true
                    walletAdapter.notifyItemChanged(selectedPosition)
                    walletAdapter.notifyItemChanged(position)
                    selectedPosition = position
                    positionSelect.onPositionSelected(position)
                }
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.dialog_wallet_close).setOnClickListener { dismiss() }
        if (!::walletAdapter.isInitialized) return

        view.findViewById<RecyclerView>(R.id.dialog_wallet_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = walletAdapter
            // Brings the pre-checked wallet into view when the sheet opens.
            layoutManager?.scrollToPosition(selectedPosition)
        }
    }

    interface PositionSelectListener {
        fun onPositionSelected(position: Int)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
