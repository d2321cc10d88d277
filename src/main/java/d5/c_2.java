package d5;

import android.content.Context;

/** Configuration of a database open helper: {@link #a} context, {@link #c} database name, {@link #b} callback, {@link #h} no-backup directory. */
public class c_2 {
    public final Context a;
    public final Object b;
    public final String c;
    public final boolean h;

    /**
     * The parameter order (a, c, b, h) differs from the field order, so pass arguments by name.
     */
    public c_2(Context a, String c, Object b, boolean h) {
        this.a = a;
        this.c = c;
        this.b = b;
        this.h = h;
    }
}
