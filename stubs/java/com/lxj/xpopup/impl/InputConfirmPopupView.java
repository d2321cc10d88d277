// Stand-in for the XPopup library: only the members this app calls (public names and the R8 names it uses).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;

/** Centre popup holding one text input. */
public class InputConfirmPopupView extends CenterPopupView {

    /** The input (et_input). */
    public final EditText B;

    public InputConfirmPopupView(Context context) {
        super(context);
        // Only the input is built. XPopup's popup also has a title and cancel and confirm buttons.
        B = new EditText(context);
        t.addView(B, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
