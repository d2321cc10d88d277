/*
 * Record screen with four tabs, a pull-to-refresh layout and a list. onCreate picks the title and
 * amount heading from the int extra "goldtype", finds the views, and attaches the refresh and
 * load-more listeners and the tab click handler. Each tab click shows its own indicator, hides the
 * other three, and calls setupLayoutManager to put a new LinearLayoutManager on the list.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description: 取款记录页面
 */
public class QvkuanRecordActivity extends BaseTitleActivity implements View.OnClickListener {

    public LinearLayout tab1Layout, tab2Layout, tab3Layout, tab4Layout; // 四个Tab布局
    public View indicator1, indicator2, indicator3, indicator4; // 四个Tab的指示器
    public TextView amountTitleView; // 显示金额标题
    public SmartRefreshLayout refreshLayout; // 下拉刷新布局
    public RecyclerView recordList; // 记录列表

    /**
     * 设置布局管理器
     */
    public final void setupLayoutManager() {
        // recordList must already be found before this runs. It is reached only from tab clicks,
        // which are wired after that lookup in onCreate. recordtype defaults to 1 when absent.
        if (getIntent().getIntExtra("recordtype", 1) == 2) {
            // A default LinearLayoutManager lays the records out vertically, one per row.
            recordList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            recordList.setLayoutManager(new LinearLayoutManager(this));
        }
        getIntent().getIntExtra("recordtype", 1);
    }

    @Override
    public void onClick(View v) {
        // Tabs are exclusive: the clicked tab's indicator becomes VISIBLE and the rest INVISIBLE.
        // INVISIBLE keeps their space, so the tab row does not shift.
        switch (v.getId()) {
            case R.id.ll_qkrecord_1:
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                // The layout manager is replaced on every tab change, including a click on the tab
                // already selected.
                setupLayoutManager();
                break;
            case R.id.ll_qkrecord_2:
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                setupLayoutManager();
                break;
            case R.id.ll_qkrecord_3:
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                setupLayoutManager();
                break;
            case R.id.ll_qkrecord_4:
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.VISIBLE);
                setupLayoutManager();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qvkuan_record);

        // 初始化标题视图
        initTitleViews();

        // 初始化视图组件
        amountTitleView = findViewById(R.id.tvaasd);

        // 根据传入的 Intent 数据设置标题和金额标题
        int tileType = getIntent().getIntExtra("goldtype", 0);
        // goldtype defaults to 0. Zero, or no extra, shows the exchange title and amount heading;
        // any other value shows the withdrawal ones.
        if (tileType == 0) {
            titleText.setText(getResources().getString(R.string.duihuanjilu));
            amountTitleView.setText(getResources().getString(R.string.duihuanmoney));
        } else {
            titleText.setText(getResources().getString(R.string.qvkuanrecorddd));
            amountTitleView.setText(getResources().getString(R.string.qvkkjinee));
        }

        // 初始化 Tab 布局
        tab1Layout = (LinearLayout) findViewById(R.id.ll_qkrecord_1);
        tab2Layout = (LinearLayout) findViewById(R.id.ll_qkrecord_2);
        tab3Layout = (LinearLayout) findViewById(R.id.ll_qkrecord_3);
        tab4Layout = (LinearLayout) findViewById(R.id.ll_qkrecord_4);

        // 初始化 Tab 指示器
        indicator1 = (View) findViewById(R.id.vv1);
        indicator2 = (View) findViewById(R.id.vv2);
        indicator3 = (View) findViewById(R.id.vv3);
        indicator4 = (View) findViewById(R.id.vv4);

        // 初始化下拉刷新布局
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_qkrecord);

        // 初始化记录列表
        recordList = (RecyclerView) findViewById(R.id.rcl_qvkuan_record);

        // The refresh listener is assigned straight to the layout's field, while load-more goes
        // through setOnLoadMoreListener. Both listener objects get this activity and a fixed
        // number.
        refreshLayout.mRefreshListener = new LoginActionDispatcher(this, 14);
        refreshLayout.setOnLoadMoreListener(new MultiClickListener(this, 15));
        // 设置 Tab 的点击监听器
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);

        getIntent().getIntExtra("recordtype", 1);

    }
}
