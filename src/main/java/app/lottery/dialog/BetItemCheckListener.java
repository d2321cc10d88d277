/*
 * Toggles the check flag of a tapped row in one of two adapters owned by the HNDialogFragment,
 * picked by kind, and then redraws just that row.
 */
package app.lottery.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;

public final class BetItemCheckListener implements OnItemChildClickListener {

    public final HNDialogFragment fragment;
    public final int kind;

    public BetItemCheckListener(HNDialogFragment parent, int kind) {
        fragment = parent;
        this.kind = kind;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Kind 0 toggles rows of hnAdapter and any other value toggles rows of numsAdapter. The
        // flag is flipped with XOR, so a second tap on the same row clears it again.
        switch (kind) {
            case 0: {
                HNDialogFragment dialog = fragment;
                dialog.hnAdapter.getData().get(position).check ^= true;
                // notifyItemChanged rebinds only this row. Without it, the row keeps showing its
                // old state until a full refresh.
                dialog.hnAdapter.notifyItemChanged(position);
                return;
            }
            default: {
                HNDialogFragment dialog = fragment;
                dialog.numsAdapter.getData().get(position).check ^= true;
                dialog.numsAdapter.notifyItemChanged(position);
            }
        }
    }
}
