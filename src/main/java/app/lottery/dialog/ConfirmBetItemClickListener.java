/*
 * Handles taps on the rrl and ivTrash children of rows in the confirm-bet list. A tap on rrl opens
 * a BetAmountInputDialog for that row, with the fragment as its listener, at most once per second.
 * A tap on ivTrash removes the row from the shared BetSelectionManager state and from the list,
 * tells the game dialog found by tag about the removed item, and then calls onBetListChanged. The
 * last remaining row cannot be removed.
 */
package app.lottery.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.R;
import com.live.fox.common.CommonLotteryDialog;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.BetAmountInputDialog;
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment;
import com.live.fox.ui.svga.BetSelectionManager;

public final class ConfirmBetItemClickListener implements OnItemChildClickListener {

    public final LiveGame game;
    public final ConfirmBetListDialogFragment dialog;

    public ConfirmBetItemClickListener(ConfirmBetListDialogFragment parent, LiveGame game) {
        dialog = parent;
        this.game = game;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        ConfirmBetListDialogFragment fragment = dialog;
        if (view.getId() == R.id.rrl) {
            //点击更改金额
            long nowTime = System.currentTimeMillis();
            // Debounce: lastClickTime is stored on the fragment, so taps less than 1000 ms apart
            // open only one amount dialog.
            if (nowTime - fragment.lastClickTime > 1000) {
                fragment.lastClickTime = nowTime;
                BetAmountInputDialog dialog1;
                // In type mode the row is passed by its type, otherwise by its id. The boolean
                // argument mirrors isTypeMode, so the input dialog knows which kind of key it got.
                if (fragment.isTypeMode) {
                    dialog1 = BetAmountInputDialog.newInstance(i, fragment.betListAdapter.getData().get(i).type, true);
                } else {
                    dialog1 = BetAmountInputDialog.newInstance(i, fragment.betListAdapter.getData().get(i).getId(), false);
                }
                dialog1.listener = fragment;
                dialog1.show(fragment.getChildFragmentManager(), "change bet dialog");
            }
        } else if (view.getId() == R.id.ivTrash) {
            //点击删除
            if (fragment.betListAdapter.getData().size() == 1) {
                fragment.showToastTip(false, fragment.getString(com.live.bw.R.string.bet_item_less));
            } else {
                String gameName = game.getName();
                String dialogTag;
                // The game name chooses the tag used to look up a dialog in the activity's
                // fragment manager. Names other than sd and tgcp_live fall back to
                // MinuteGameDialogFragment. If no fragment has that tag the result is null, and
                // the notify step below is skipped.
                switch (gameName) {
                    case "sd":
                        dialogTag = "SeDieGameDialogFragment";
                        break;
                    case "tgcp_live":
                        dialogTag = "ThaiLiveRoomDialog";
                        break;
                    default:
                        dialogTag = "MinuteGameDialogFragment";
                        break;
                }
                CommonLotteryDialog commonLotteryDialog = (CommonLotteryDialog) fragment.requireActivity().getSupportFragmentManager()
                        .findFragmentByTag(dialogTag);
                MinuteTabItem item = fragment.betListAdapter.getData().get(i);
                MinuteTabItem result;
                // Type mode removes the resultItems entry keyed by the item's type, otherwise
                // deselect is used. Either call may return null.
                if (fragment.isTypeMode) {
                    result = BetSelectionManager.BetSelectionManagerHolder.instance.resultItems.remove(item.type);
                } else {
                    result = BetSelectionManager.BetSelectionManagerHolder.instance.deselect(item);
                }
                // The game dialog is told only when both the dialog and a removed item exist.
                if (commonLotteryDialog != null && result != null) {
                    commonLotteryDialog.onMinuteTabSelected(result);
                }
                if (result != null) {
                    // The manager's item is located with indexOf, so the removal notice uses the
                    // position of the object that remove(Object) deletes.
                    int itemIndex = fragment.betListAdapter.getData().indexOf(result);
                    fragment.betListAdapter.getData().remove(result);
                    fragment.betListAdapter.notifyItemRemoved(itemIndex);
                } else {
                    // With no item returned, the row is removed by position i. The selectedItems
                    // entry keyed by that position as a string is removed as well.
                    BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.remove(String.valueOf(i));
                    fragment.betListAdapter.getData().remove(i);
                    fragment.betListAdapter.notifyItemRemoved(i);
                }
                // Called after the adapter has been updated, so the fragment sees the shortened
                // list.
                fragment.onBetListChanged();
            }
        }
    }
}
