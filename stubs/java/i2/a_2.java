// Stand-in for Android-PickerView (R8 name of a picker callback; PickerOptions field d): only the members this app calls.
package i2;

/** Called once a picker's views are built. */
public interface a_2 {
    void m();
}
