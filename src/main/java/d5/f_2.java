package d5;

import android.content.Context;

/** Database open helper made by a {@link g_2} from a {@link c_2}. */
public class f_2 {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;

    /**
     * Unlike c_2, the arguments follow the field order: c_2.a, c_2.c, c_2.b and c_2.h map here in
     * turn.
     */
    public f_2(Context context, String name, Object callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
