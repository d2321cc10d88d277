package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Half the space on every side of each item, so neighbouring items end up one space apart.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving: an odd space loses a pixel. For example, space 9 gives 4 per side and 8
        // between items.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
