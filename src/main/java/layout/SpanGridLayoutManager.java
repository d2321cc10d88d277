package layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid with the given number of columns.
 */
public final class SpanGridLayoutManager extends GridLayoutManager {

    public SpanGridLayoutManager(Context context, int spanCount) {
        // The two-argument GridLayoutManager constructor gives a vertical, non-reversed layout.
        super(context, spanCount);
    }
}
