// Stand-in for Android-PickerView (R8 name of its selection-changed callback): only the members this app calls.
package i2;

/** Called each time a wheel of a time picker moves. */
public interface f_2 {
    void g();
}
