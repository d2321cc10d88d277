/*
 * Keeps the live-room grid's saved scroll state current: while LiveRoomListFragment holds a
 * pending state, each scroll replaces it with the layout manager's present state, which
 * LiveRoomPageCallback later restores and clears.
 */
package app.ui.events;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentScrollListener extends RecyclerView.OnScrollListener {
    public final LiveRoomListFragment fragment;

    public FragmentScrollListener(LiveRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Nothing is recorded while layoutState is null, so once the callback clears it, scrolling
        // no longer updates it.
        if (fragment.layoutState != null && fragment.recyclerView.getLayoutManager() != null) {
            fragment.layoutState = fragment.recyclerView.getLayoutManager().onSaveInstanceState();
        }
    }
}
