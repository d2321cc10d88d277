/*
 * Shows one column of live rooms as a two-column grid with pull-to-refresh. onCreateView reads the
 * column type from the arguments, wires grid, adapter, scroll listener and the click and refresh
 * handlers, then requests the room list and hands LiveRoomPageCallback this fragment so it can
 * fill the adapter, hide the skeleton placeholder and end the refresh. layoutState is shared with
 * FragmentScrollListener and that callback to carry the scroll position across reloads.
 */
package app.ui.events;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;
import app.net2.ColumnRequests;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.MultiClickListener;
import com.live.fox.ui.home.LiveListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import contract.PlayLiveContract;
import decoration.SpaceItemDecoration;
import display.DensityUtils;

import java.util.ArrayList;

public class LiveRoomListFragment extends BaseFragment2 {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;
    /**
     * Equals the value type keeps when no arguments are given, since an int field starts at 0.
     */
    public static final int DEFAULT_TYPE = 0;
    public int type;
    public SmartRefreshLayout refreshLayout;
    public RecyclerViewSkeletonScreen skeletonScreen;
    public RecyclerView recyclerView;
    public LiveListAdapter adapter;
    /**
     * Activity result launchers must be registered before the fragment is created, which a field
     * initializer guarantees; results go to a CallbackDispatcher built with this fragment and code
     * 28.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = this.registerForActivityResult(new PlayLiveContract(), new CallbackDispatcher(this, 28));
    /**
     * Saved layout-manager state to reapply after the next list load; null when nothing is
     * pending.
     */
    public Parcelable layoutState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_room_list, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("arg_type");
        }
        refreshLayout = rootView.findViewById(R.id.home_live_room_refreshLayout);
        recyclerView = rootView.findViewById(R.id.home_live_room_list);
        // Two spans, vertical, not reversed; the decoration below adds 4dp of spacing converted to
        // pixels for the device density.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(requireActivity(), 4f)));
        adapter = new LiveListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FragmentScrollListener(this));

        adapter.setOnItemClickListener(new MultiClickListener(this, 6));

        // Only pull-to-refresh is offered; no further pages are loaded on scroll.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.mRefreshListener = new o0_2(this, 24);

        // type is passed both as the column and as the page value that the callback hands to
        // setPageData.
        ColumnRequests.getNewLiveList(type, new LiveRoomPageCallback(this, type));
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        builder.a = adapter;
        builder.c = R.layout.item_live_loading;
        // The placeholder stays until LiveRoomPageCallback hides it on the reply, whatever the
        // reply's outcome.
        skeletonScreen = builder.show();
        return rootView;
    }
}
