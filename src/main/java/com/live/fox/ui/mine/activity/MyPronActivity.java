/*
 * Lists the cars among the user's props. The refresh layout is put in pure scroll mode, so the
 * list only scrolls, with no refresh or load-more. Whole-item taps and taps on the car avatar go
 * to separate listeners. One request to the prop car endpoint fills the list through
 * CarListCallback, which is given this activity. onDestroy cancels requests tagged
 * "addCashAccount" on the shared OkGo instance before the activity is torn down.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.Car;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.live.fox.utils.okgo.OkGoRequests;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.net2.BaseRequest;

public class MyPronActivity extends BaseHeadActivity {
    public RecyclerView propList;
    public MyPronAdapter propAdapter;
    public Car selectedCar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        WindowUtils.init(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.myProps), true);
        propList = findViewById(R.id.refresh_merge_recycler_view);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        // Pure scroll mode leaves the layout with over-scroll only, so no refresh or load-more
        // listener is needed here.
        smartRefreshLayout.mEnablePureScrollMode = true;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        propList.setLayoutManager(manager);
        propAdapter = new MyPronAdapter(this, new ArrayList<>());
        propList.setAdapter(propAdapter);
        // Whole-item taps and the car_buy_avatar child tap are routed to two separately built
        // listeners.
        propAdapter.setOnItemClickListener(new o0_2(this, 7));
        propAdapter.addChildClickViewIds(R.id.car_buy_avatar);
        propAdapter.setOnItemChildClickListener(new o0_2(this, 5));
        //get list
        CarListCallback callback = new CarListCallback(this);
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/user/prop/car");
        HashMap<String, Object> params = BaseRequest.buildParams();
        BaseRequest.post("", url, params, callback);
    }

    @Override
    public final void onDestroy() {
        // The cancel runs before super.onDestroy so requests with that tag are dropped while the
        // activity still exists.
        OkGoRequests.Holder.instance.cancelTag("addCashAccount");
        super.onDestroy();
    }
}
