/*
 * Receives a live-room list for LiveRoomListFragment and puts it on screen. It first hides the
 * skeleton and ends the refresh; a successful non-empty reply is wrapped into section items,
 * filtered and given to the adapter, while a failure, null or empty list shows the empty view. A
 * pending scroll state is reapplied before the data is set, and a back-to-top footer is added once
 * for long lists.
 */
package app.ui.events;

import android.view.View;
import android.view.ViewGroup;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.svga.AnchorSectionItem;
import com.live.fox.utils.EmptyViewUtils;

import app.ui.click.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class LiveRoomPageCallback extends JsonCallback<List<Anchor>> {

    /**
     * Handed to setPageData; the fragment supplies its column type here.
     */
    public final int page;
    public final LiveRoomListFragment fragment;

    public LiveRoomPageCallback(LiveRoomListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(int code, String msg, List<Anchor> data) {
        if (fragment.skeletonScreen != null) {
            fragment.skeletonScreen.hide();
        }
        fragment.refreshLayout.finishRefresh();
        if (code == 0 && data != null && !data.isEmpty()) {
            List<AnchorSectionItem> dataList = new ArrayList<>();
            for (Anchor item : data) {
                // Every received room is marked with room type 0 before display.
                item.setRoomType(0);
                AnchorSectionItem anchorSectionItem = new AnchorSectionItem(item);
                dataList.add(anchorSectionItem);
                // Leave out the user's own room and rooms listed as hidden
                if (UserManager.getInstance().isLogin()) {
                    // E.g. a logged-in user with uid 42 never sees the room whose uid is 42, and
                    // any other room is dropped only if its liveId is in hiddenLiveIds; signed-out
                    // users get just the hidden-room filter.
                    if (UserManager.getInstance().getUser().getUid() != item.getUid()) {
                        if (UserManager.hiddenLiveIds.contains(item.getLiveId())) {
                            dataList.remove(anchorSectionItem);
                        }
                    } else {
                        dataList.remove(anchorSectionItem);
                    }
                } else if (UserManager.hiddenLiveIds.contains(item.getLiveId())) {
                    dataList.remove(anchorSectionItem);
                }
            }
            // Restoring before setPageData returns the grid to the remembered offset; clearing
            // layoutState stops FragmentScrollListener from recording further.
            if (fragment.layoutState != null && fragment.recyclerView.getLayoutManager() != null) {
                fragment.recyclerView.getLayoutManager().onRestoreInstanceState(fragment.layoutState);
                fragment.layoutState = null;
            }
            fragment.adapter.setPageData(page, dataList);
            // Added for more than 10 rooms after filtering, e.g. 11 but not 10, and only once
            // because an existing footer blocks another; isAdded guards getLayoutInflater on a
            // detached fragment.
            if (fragment.isAdded() && dataList.size() > 10 && fragment.adapter.getFooterLayout() == null) {
                ViewGroup parent = (ViewGroup) fragment.recyclerView.getParent();
                View view = fragment.getLayoutInflater().inflate(R.layout.item_back_top, parent, false);
                fragment.adapter.addFooterView(view);
                view.findViewById(R.id.back_to_top).setOnClickListener(new ClickDispatcher(this, 27));
            }
        } else {
            // Reached on a nonzero code, a null list or an empty list.
            EmptyViewUtils.showEmpty(fragment.recyclerView, fragment.adapter);
        }
    }
}
