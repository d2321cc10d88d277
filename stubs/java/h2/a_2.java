// Stand-in for Android-PickerView (R8 name of configure.PickerOptions): only the members this app calls.
package h2;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

/** Options of one picker, assigned field by field by the app (the R8 field names). */
public final class a_2 {
    /** Options picker: confirmed choice. */
    public i2.d_2 a;
    /** Time picker: a wheel moved. */
    public i2.f_2 b;
    /** Time picker: confirmed date. */
    public i2.e_2 c;
    /** Called once the picker's views are built. */
    public i2.a_2 d;
    /** Time picker columns shown: year, month, day, hour, minute, second. */
    public boolean[] e = {true, true, true, false, false, false};
    /** Initially selected date. */
    public Calendar f;
    /** Earliest selectable date. */
    public Calendar g;
    /** Latest selectable date. */
    public Calendar h;
    /** Unit labels of the year, month, day, hour, minute and second columns. */
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    /** Custom layout (not inflated by this stand-in; the standard bar is shown). */
    public int o;
    /** Parent the picker is shown in; the activity content when null. */
    public ViewGroup p;
    public Context q;
    /** Confirm text. */
    public String r;
    /** Cancel text. */
    public String s;
    /** Text size of the bar, in sp. */
    public int t = 16;
    /** Text colour of the bar. */
    public int u = 0xFF057DFF;
    /** Colour around the picker panel. */
    public int v = 0x60000000;
    /** Wheels wrap around. */
    public boolean w;

    /** [type] is 1 for an options picker, 2 for a time picker. */
    public a_2(int type) {
    }
}
