/*
 * Shows a user's bet history for one lottery in a pull-to-refresh list. newInstance packs the
 * query values into arguments. onCreateView builds the list, wires the refresh, load-more and
 * item-click listeners, reads the arguments and starts the first load. loadHistory posts the
 * request, and DetailsHistoryCallback writes results back into the public recyclerView,
 * refreshLayout and adapter fields, so those must be set before a request is sent.
 */
package dravenor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * @ClassName DraveNorFragment
 */
public class DraveNorFragment extends BaseFragment2 {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;
    /**
     * Fallback for type when the arguments lack it.
     */
    public static final int DEFAULT_TYPE = 0;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BetRecordAdapter adapter;

    /**
     * Sent as the page parameter of each request.
     */
    public int page = 0;
    /**
     * Sent as queryType on the initial load.
     */
    public int pageNum = 0;
    public long uid;
    public int type ; //游戏平台
    public String lotteryName; //彩种名称

    /**
     * @param uid 用户 id
     * @param type 游戏平台
     * @param lotteryName 彩种名称
     */
    public static DraveNorFragment newInstance(int pageNum, long uid, String lotteryName, int type) {
        DraveNorFragment bottomShowAllLotteryFragment = new DraveNorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageNum", pageNum);
        bundle.putLong("uid", uid);
        bundle.putString("lotteryName", lotteryName);
        bundle.putInt("type", type);
        bottomShowAllLotteryFragment.setArguments(bundle);
        return bottomShowAllLotteryFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the framework attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.layout_refresh_recycler_view, container, false);
        // init view
        recyclerView = rootView.findViewById(R.id.refresh_recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_refresh_layout);

        LinearLayoutManager ll = new LinearLayoutManager(requireActivity());
        ll.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(ll);
        adapter = new BetRecordAdapter(this,  new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiClickListener(this, 10));
        refreshLayout.mRefreshListener = new LoginActionDispatcher(this, 7);
        refreshLayout.setOnLoadMoreListener(new MultiClickListener(this, 11));

        Bundle args = getArguments();
        // Without arguments the fields keep their defaults and no request is made, so the list
        // stays empty.
        if (args != null){
            pageNum = args.getInt("pageNum");
            uid = args.getLong("uid", 0);
            lotteryName = args.getString("lotteryName");
            type = args.getInt("type", DEFAULT_TYPE);

            // The first load is always a refresh, so the callback finishes the refresh animation
            // and replaces the data.
            loadHistory(pageNum, true);
        }

        return rootView;
    }

    /**
     * Copies the current uid, lottery name, type and page into locals and posts them with
     * queryType to the history endpoint. The refresh flag goes to the callback so it knows whether
     * to replace or append.
     */
    public final void loadHistory(int queryType, boolean refresh) {
        // Boxed to Long for the params map.
        Long uid = this.uid;
        String lotteryName = this.lotteryName;
        int type = this.type;
        int page = this.page;
        JsonCallback<ArrayList<MyTouzuBean>> JsonCallback = new DetailsHistoryCallback(this, refresh);
        JsonCallback.setUrlTag("getLotteryDetailsHistory");
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/lottery-client/lottery/getLotteryDetailsHistory");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        params.put("page", page);
        params.put("type", type);
        params.put("queryType", queryType);
        params.put("lotteryName", lotteryName);
        BaseRequest.post("", url, params, JsonCallback);
    }
}
