// Stand-in for Android-PickerView (R8 name of listener.OnTimeSelectListener): only the members this app calls.
package i2;

import java.util.Date;

/** Confirmed date of a time picker. */
public interface e_2 {
    void a(Date date);
}
