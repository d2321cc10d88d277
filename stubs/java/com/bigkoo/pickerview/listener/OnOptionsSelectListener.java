// Stand-in for Android-PickerView: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Confirmed choice of an options picker under its public name. */
public interface OnOptionsSelectListener extends i2.d_2 {

    void onOptionsSelect(int options1, int options2, int options3, View v);

    @Override
    default void b(int options1, int options2, int options3, View v) {
        onOptionsSelect(options1, options2, options3, v);
    }
}
