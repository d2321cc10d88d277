package app.noble;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.live.fox.data.entity.FunctionItem;

import app.util.ResponseConverters;

/**
 * Noble (VIP) helpers: the badge item of a noble level, and a page whose privilege taps ask for
 * confirmation with {@link #dialogContent}.
 */
public class NobleUtil extends Fragment {

    /** Text of the confirmation shown when a privilege is tapped. */
    public String dialogContent = "";

    /** Icon, flag and name of noble level 1 to 5; null for any other level. */
    public static FunctionItem getNobleItem(Context context, int level) {
        // Callers must handle null for any level outside 1 to 5 before reading the item.
        return ResponseConverters.getNobleItem(level);
    }
}
