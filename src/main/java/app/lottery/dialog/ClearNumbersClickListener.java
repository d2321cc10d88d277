/*
 * On click, fills or clears the dialog's numberInput, depending on kind.
 */
package app.lottery.dialog;

import android.view.View;

import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.utils.RandomUtils;

public final class ClearNumbersClickListener implements View.OnClickListener {
    public final HNDialogFragment dialog;
    public final int kind;

    public ClearNumbersClickListener(HNDialogFragment parent, int kind) {
        dialog = parent;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 writes five values from RandomUtils.randomInt(0, 99) with commas only between
        // them, for example 7,42,63,5,18. Any other kind empties the field.
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < 5; j++) {
                    int value = RandomUtils.randomInt(0, 99);
                    sb.append(value);
                    if (j < 4) {
                        sb.append(",");
                    }
                }
                dialog.numberInput.setText(sb.toString());
                return;
            }
            default: {
                dialog.numberInput.setText("");
            }
        }
    }
}
