/*
 * Static helpers that set ImageView backgrounds from drawable resources: one picks a drawable by
 * counting the entries in a list that equal 1, and the other gives two views a fixed pair of
 * drawables.
 */
package app.lottery.bet;

import android.widget.ImageView;

import com.live.fox.R;

import java.util.List;

public final class BetColorUtils {

    /**
     * Picks a background from how many values equal 1 (the red ones); counts of 0 or above 4 both
     * use the all-white drawable.
     */
    public static void setCountBackground(List<Integer> values, ImageView imageView) {
        int count = 0;
        for (int index = 0; index < values.size(); index++) {
            // Compares the string form, so an Integer 1 counts and other values do not; a null
            // element would throw NullPointerException here.
            if (values.get(index).toString().equals("1")) {
                count++;
            }
        }
        if (count == 1) {
            imageView.setBackgroundResource(R.drawable.sanbai);
        } else if (count == 2) {
            imageView.setBackgroundResource(R.drawable.erbai);
        } else if (count == 3) {
            imageView.setBackgroundResource(R.drawable.yibai);
        } else if (count == 4) {
            imageView.setBackgroundResource(R.drawable.sihong);
        } else {
            imageView.setBackgroundResource(R.drawable.sibai);
        }
    }

    /**
     * The left view always gets the same drawable as the count fallback, and the right view the
     * drawable used for a count of 4.
     */
    public static void applyPairBackground(ImageView left, ImageView right) {
        left.setBackgroundResource(R.drawable.sibai);
        right.setBackgroundResource(R.drawable.sihong);
    }
}
