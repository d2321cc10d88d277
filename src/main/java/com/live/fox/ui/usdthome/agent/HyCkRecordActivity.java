package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * 充值提款记录
 */
public class HyCkRecordActivity extends BaseTitleActivity {
    /**
     * Lists one member's deposit or withdrawal records. The "type" extra defaults to 1 and chooses
     * deposit labels for 1 and withdrawal labels for any other value. The "uid" extra is sent as
     * belowUid. loadRecords posts the page number, type and belowUid, and RecordListCallback gets
     * this activity and the isRefresh flag. The refresh and load-more listeners are also given
     * this activity.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HyCkRecordAdapter recordAdapter;
    /**
     * Read by loadRecords when it builds each request; set to 0 before the first load.
     */
    public int pageNum = 0;//页码，默认为0
    public TextView typeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_ck_record);
        initTitleViews();
        typeText = findViewById(R.id.tv_hyrecord_type);
        refreshLayout = findViewById(R.id.refresh_hyck);
        recyclerView = findViewById(R.id.rcl_hyck);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new HyCkRecordAdapter();
        recyclerView.setAdapter(recordAdapter);

        // The refresh listener is assigned straight to the layout's field rather than through a
        // setter.
        refreshLayout.mRefreshListener = new RecordRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new RecordLoadMoreListener(this));
        // A missing extra means deposit. Any value other than 1, such as 2, shows the withdrawal
        // title and label.
        if (getIntent().getIntExtra("type", 1) == 1) {
            titleText.setText(getResources().getString(R.string.hyckrecord));//充值记录
            typeText.setText(getString(R.string.chargeMoney));//充值
        } else {
            titleText.setText(getResources().getString(R.string.hyqkrecord));//提款记录
            typeText.setText(getResources().getString(R.string.qvkkjinee));//提款
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // recordAdapter ends up pointing to this second adapter, which is the one attached to the
        // list.
        recordAdapter = new HyCkRecordAdapter();
        recyclerView.setAdapter(recordAdapter);
        pageNum = 0;
        loadRecords(getIntent().getIntExtra("type", 1), true);
    }
    //请求列表数据
    public final void loadRecords(int type, boolean isRefresh) {
        // Set to idText's content by HuiyuanDetailActivity; sent as belowUid.
        String mBelowUid = getIntent().getStringExtra("uid");
        int pageNo = pageNum;

        String url = UrlBuilder.buildUrl(new StringBuilder(), "/center-client/sys/user/asset/record/forProxy");
        HashMap<String, Object> owner = BaseRequest.buildParams();
        owner.put("belowUid", mBelowUid);
        owner.put("page",pageNo);
        owner.put("type", type);

        // isRefresh is passed through to the callback.
        BaseRequest.post("", url, owner, new RecordListCallback(this,isRefresh));
    }

}
