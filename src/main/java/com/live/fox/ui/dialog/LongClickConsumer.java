/*
 * Returns true for every long click, so the view treats it as handled and no further long-press
 * handling, such as a context menu, follows.
 */
package com.live.fox.ui.dialog;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {

    // Consumes the long click
    @Override
    public final boolean onLongClick(View view) {
        int type = WebFragment.longClickFlag;
        return true;
    }

}
