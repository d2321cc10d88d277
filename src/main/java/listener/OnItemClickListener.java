package listener;

import android.view.View;

/** Tap on the row at position of a list. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
