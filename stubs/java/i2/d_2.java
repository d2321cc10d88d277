// Stand-in for Android-PickerView (R8 name of listener.OnOptionsSelectListener): only the members this app calls.
package i2;

import android.view.View;

/** Confirmed choice of an options picker: the selected index of each column. */
public interface d_2 {
    void b(int options1, int options2, int options3, View v);
}
