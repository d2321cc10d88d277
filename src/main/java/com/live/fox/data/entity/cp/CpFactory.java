package com.live.fox.data.entity.cp;

import android.view.View;

import com.live.fox.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Display helpers for the Xoc Dia ("sd") lottery: a result is four coins, 1 = red, anything else = white. */
public final class CpFactory {
    private CpFactory() {
    }

    /** Shows the four coins of a result on the four views (red for 1, white otherwise). */
    public static void showSeDie(List<Integer> result, View num1, View num2, View num3, View num4) {
        View[] views = {num1, num2, num3, num4};
        for (int i = 0; i < views.length; i++) {
            // A null, short or null-holding result leaves the coin white, so a partial result
            // never throws.
            boolean red = result != null && i < result.size() && result.get(i) != null && result.get(i) == 1;
            // Each of the four views must be non-null.
            views[i].setBackgroundResource(red ? R.drawable.sdhong : R.drawable.sdbai);
        }
    }

    /** Splits a draw code such as "1,0,1,0" into its coins, red coins first, and adds them to out. */
    public static void sortSeDie(String code, List<String> out) {
        List<String> coins = new ArrayList<>();
        // code must not be null. The split is on both commas and pipes, and blank parts are
        // dropped, so "1,,0" gives two coins.
        for (String part : code.split("[,|]")) {
            String coin = part.trim();
            if (!coin.isEmpty()) coins.add(coin);
        }
        // Reverse string order puts "1" before "0", so "0,1,0,1" gives 1,1,0,0.
        Collections.sort(coins, Collections.reverseOrder());
        out.addAll(coins);
    }
}
