// Stand-in for the Tencent TPNS push SDK: only the members this app calls.
package com.tencent.android.tpush;

import android.app.Activity;

/** Activity the push SDK opens for a tapped notification. */
public class TpnsActivity extends Activity {
}
