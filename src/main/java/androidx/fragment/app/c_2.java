/*
 * One object implements three dialog listener interfaces for several screens. Only onButtonClick
 * branches on selector; OnListener and onChip cast target and data directly. Each caller must
 * therefore build it with the target and data types its branch expects.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

import com.live.fox.common.LiveRoomPkHost;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.TeamInfo;
import com.live.fox.ui.dialog.LiveGameDialog;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.usdthome.agent.AgentFragment;
import com.live.fox.ui.usdthome.agent.PhoneActivity;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;
import com.live.fox.ui.usdthome.cp.CustomChipDialog;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.HashMap;

/** Dialog button listeners of several screens; {@code selector} picks the screen. */
public final class c_2 implements TipDialog.TipDialogListener, ConfirmDialog.ConfirmListener, CustomChipDialog.OnChipListener {

    private final int selector;
    private final Object target;
    private final Object data;

    public c_2(int selector, Object target, Object data) {
        this.selector = selector;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onButtonClick(View v, TipDialog dialog) {
        // Any selector without its own case simply dismisses the tip dialog.
        switch (selector) {
            case 18:
                // "Leave the current game?" confirmed: close the game dialog.
                dialog.dismiss();
                ((LiveGameDialog) data).dismiss();
                break;
            case 19: {
                // "Go to <anchor>?" confirmed: open the PK opponent's room.
                dialog.dismiss();
                // For this case, target is the PK host and data is the opponent's team info.
                LiveRoomPkHost host = (LiveRoomPkHost) target;
                TeamInfo info = (TeamInfo) data;
                // The Anchor copies the opponent's live id, so the room screen gets the live
                // session as well as the anchor.
                Anchor anchor = new Anchor();
                anchor.setAnchorId(info.getAnchorId());
                anchor.setLiveId(info.getLiveId());
                anchor.setNickname(info.getAnchorNickname());
                anchor.setAvatar(info.getAnchorAvatar());
                PlayLiveActivity.start(host.fragment.requireActivity(), anchor);
                break;
            }
            case 20: {
                // Scratch-card recharge confirmed: send it.
                dialog.dismiss();
                // For this case, data holds the card recharge parameters, which are passed on
                // unchanged.
                @SuppressWarnings("unchecked")
                HashMap<String, Object> params = (HashMap<String, Object>) data;
                ((RechargeNewActivity) target).submitCardRecharge(params);
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }

    /** Selector 21: agent application without a phone number, go and bind one. */
    @Override
    public void OnListener() {
        // Here target is an AgentFragment and data is the ConfirmDialog; the dialog is closed
        // before the phone page opens.
        AgentFragment fragment = (AgentFragment) target;
        ((ConfirmDialog) data).dismiss();
        fragment.startActivity(new Intent(fragment.requireActivity(), PhoneActivity.class));
    }

    /** Selector 22: the custom chip amount typed in the chip dialog. */
    @Override
    public void onChip(String amount) {
        // The amount text is stored on the activity first, and then the bet summary is refreshed.
        LotteryBetActivity activity = (LotteryBetActivity) target;
        activity.customAmount = amount;
        activity.updateBetSummary();
    }
}
