/*
 * Shows the activity list page: a status-bar spacer, a pull-to-refresh list of activity cards, and
 * a skeleton placeholder while the first request runs. Views are built and the list is requested
 * only on the first onCreateView. ActivityListCallback later reads the public recyclerView,
 * adapter, refreshLayout and skeletonScreen fields, so all of them must be set before that request
 * is sent.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;
import decoration.SpaceItemDecoration;
import display.DensityUtils;
import app.net2.AppInitializer;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ActivityListFragment extends BaseFragment2 {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;

    public RecyclerView recyclerView;
    public ActivityAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerViewSkeletonScreen skeletonScreen;
    public View statusBarView;

    public static final int defaultTab = 0;

    public ActivityListFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Guarding on rootView keeps one view tree and one initial request for the fragment's
        // life, even when the system asks for the view again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_promote_title, container, false);
            recyclerView = rootView.findViewById(R.id.refresh_merge_recycler_view);
            refreshLayout = rootView.findViewById(R.id.refresh_merge_smart_layout);

            statusBarView = rootView.findViewById(R.id.statusbar_placeholder);
            // The spacer's height is set to the status bar height so the page content starts below
            // it.
            LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, WindowUtils.getStatusBarHeight(getContext())
            );
            statusBarView.setLayoutParams(statusBarParams);

            // Only pull-to-refresh is used; load-more paging is switched off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.mRefreshListener = new CallbackDispatcher(this, 26);

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(requireContext(), 4)));

            adapter = new ActivityAdapter(this, new ArrayList<>());
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new o0_2(this, 4));

            // The skeleton is built over the same RecyclerView and adapter, using item_loading
            // rows, after the adapter is attached.
            RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
            builder.a = adapter;
            builder.c = R.layout.item_loading;
            skeletonScreen = builder.a();

            // The request goes last, once every field that ActivityListCallback touches is
            // assigned.
            AppInitializer.InstanceHolder.instance.getUserActivity(new ActivityListCallback(this));
        }
        return rootView;
    }
}
