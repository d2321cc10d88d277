// Stand-in for the drake Engine library (com.drake.engine, R8 name of its data-binding adapters): only the members this app calls.
package com.drake.engine.databinding;

import android.view.View;

/** Binding adapters used by the generated bindings. */
public final class b_2 {

    private b_2() {
    }

    /** Background from a colour or drawable resource id. */
    public static void a(int backgroundRes, View view) {
        view.setBackgroundResource(backgroundRes);
    }

    /** Click listener of the view. */
    public static void b(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
