/*
 * On click, puts random numbers into the dialog's numberInput. Kind 0 writes a single value, and
 * any other kind writes ten values joined by commas.
 */
package app.lottery.dialog;

import android.view.View;

import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.utils.RandomUtils;

public final class RandomNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final HNDialogFragment dialog;

    public RandomNumberClickListener(HNDialogFragment parent, int kind) {
        dialog = parent;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HNDialogFragment dialog = this.dialog;
                // The single value replaces whatever was typed before, with no separator.
                int value = RandomUtils.randomInt(0, 99);
                dialog.numberInput.setText("" + value);
                return;
            }
            default: {
                StringBuilder sb = new StringBuilder();
                // Commas go only between values, so ten values give nine commas and no trailing
                // comma. The tag-driven filler in HnBetModeCheckListener differs here, as it ends
                // with a comma.
                for (int j = 0; j < 10; j++) {
                    int value = RandomUtils.randomInt(0, 99);
                    sb.append(value);
                    if (j < 9) {
                        sb.append(",");
                    }
                }
                dialog.numberInput.setText(sb.toString());
                return;
            }
        }
    }
}
