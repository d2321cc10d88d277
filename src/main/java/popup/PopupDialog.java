package popup;

import com.live.fox.common.QueueDialogFragment;

/**
 * Queued dialog that takes the popup slot of {@link com.live.fox.common.DialogQueue}.
 */
public class PopupDialog extends QueueDialogFragment {
}
