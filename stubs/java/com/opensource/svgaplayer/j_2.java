// Stand-in for SVGAPlayer (R8 name under which the app calls SVGAParser): only the members this app calls.
package com.opensource.svgaplayer;

import android.content.Context;

/** SVGAParser as the app calls it by its R8 name. */
public class j_2 extends SVGAParser {

    public j_2(Context context) {
        super(context);
    }

    /** decodeFromAssets. */
    public void f(String name, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromAssets(name, callback, playCallback);
    }
}
