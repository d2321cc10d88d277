/*
 * Shows the live rooms of one column in a two-column grid with pull-to-refresh and no load-more.
 * onViewCreated reads the column from "arg_type", wires the adapter and refresh listener, and
 * makes the first request. loadRooms fetches the rooms through ColumnRequests.getNewLiveList and
 * replaces every row. Rooms open through roomLauncher. When the room activity returns,
 * onRoomClosed restores the scroll position saved in listState, if any, and reloads.
 */
package livelist;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.svga.AnchorItem;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BaseFragment2;
import app.net2.ColumnRequests;
import contract.PlayLiveContract;

/**
 * Grid of the live rooms of one column (argument "arg_type"); a tap enters the room
 * (MultiClickListener type 6) and the list reloads when the user comes back from it.
 */
public class LiveListFragment extends BaseFragment2 {

    public int type;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** Scroll position kept while a room is open. */
    public Parcelable listState;

    /**
     * Binds one AnchorItem per cell. The cover is hidden for placeholder items before the anchor
     * is checked.
     */
    public final BaseQuickAdapter<AnchorItem, BaseViewHolder> liveAdapter =
            new BaseQuickAdapter<AnchorItem, BaseViewHolder>(R.layout.item_live_room) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, AnchorItem item) {
                    Anchor anchor = item.anchor;
                    holder.setGone(R.id.iv_live_cover, item.isPlaceholder);
                    // An item without an anchor gets only the cover visibility and no text or
                    // image.
                    if (anchor == null) return;
                    holder.setText(R.id.tv_live_nickname, anchor.getNickname());
                    holder.setText(R.id.tv_live_rq, String.valueOf(anchor.getRq()));
                    // The PK badge is visible only while the anchor is in a PK.
                    holder.setGone(R.id.iv_live_pk, !anchor.isPking());
                    ImageView cover = holder.getView(R.id.iv_live_cover);
                    ImageLoader.loadImage(getContext(), anchor.getAvatar(), cover);
                }
            };

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    public final ActivityResultLauncher<Intent> roomLauncher =
            registerForActivityResult(new PlayLiveContract(), this::onRoomClosed);

    public LiveListFragment() {
        super(R.layout.layout_recycle_view_with_refresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument bundle or key gives column 0.
        type = getArguments() == null ? 0 : getArguments().getInt("arg_type", 0);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new MultiClickListener(this, 6));
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the whole list, and the refresh indicator is stopped in
        // loadRooms' callback.
        refreshLayout.mRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout layout) {
                loadRooms();
            }
        };
        loadRooms();
    }

    /**
     * Runs for any result of the room activity; the result itself is not read.
     */
    private void onRoomClosed(ActivityResult result) {
        if (listState != null && recyclerView.getLayoutManager() != null) {
            // The saved position is applied once and then cleared, so later reloads do not jump
            // back to it.
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            listState = null;
        }
        loadRooms();
    }

    public void loadRooms() {
        ColumnRequests.getNewLiveList(type, new JsonCallback<List<Anchor>>() {
            @Override
            public void onSuccess(int code, String msg, List<Anchor> data) {
                // The answer can arrive after the fragment has left its host, and then its views
                // are not touched.
                if (!isAdded()) return;
                // The indicator stops before the code check, so it also stops when the answer is
                // an error.
                refreshLayout.finishRefresh();
                if (code != 0) {
                    ToastUtils.show(msg);
                    return;
                }
                List<AnchorItem> items = new ArrayList<>();
                if (data != null) {
                    // Each anchor becomes one AnchorItem; a null list leaves the grid empty.
                    for (Anchor anchor : data) items.add(new AnchorItem(anchor));
                }
                liveAdapter.setList(items);
            }
        });
    }
}
