/*
 * Commission-rules screen. onCreate binds the description text views and a RecyclerView backed by
 * YiRuleAdapter, then posts one request for the proxy commission configuration. The response goes
 * to CommissionRuleCallback, which receives this activity and can therefore reach its public
 * adapter and text views.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import app.net2.BaseRequest;

import java.util.HashMap;

public class YjRuleActivity extends BaseTitleActivity {

    /**
     * Nothing here fills these fields; they are public, so the callback that holds this activity
     * can set their content.
     */
    public YiRuleAdapter adapter;
    public TextView tv_dlrule_hynum,tv_dlrule_des1,tv_dlrule_desxia,tv_dlrule_des2,tv_dlrule_des3;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yj_rule);
        initTitleViews();
        titleText.setText(getResources().getString( R.string.yjgz));
        tv_dlrule_hynum = findViewById(R.id.tv_dlrule_hynum);
        tv_dlrule_des1 = findViewById(R.id.tv_dlrule_des1);
        tv_dlrule_desxia = findViewById(R.id.tv_dlrule_desxia);
        // tv_dlrule_des2 and tv_dlrule_des3 bind the desxia2 and desxia3 view ids.
        tv_dlrule_des2 = findViewById(R.id.tv_dlrule_desxia2);
        tv_dlrule_des3 = findViewById(R.id.tv_dlrule_desxia3);
        recyclerView = findViewById(R.id.rcl_dlrule);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YiRuleAdapter();
        recyclerView.setAdapter(adapter);

        // The configuration is requested once per onCreate, and this screen has no refresh path.
        JsonCallback callback = new CommissionRuleCallback(this);
        String url = UrlBuilder.build(new StringBuilder(), "/proxy-client/proxy/queryProxyCommissionConfig");
        // Only the base parameters from BaseRequest.buildParams are sent; no uid is added for this
        // query.
        HashMap<String, Object> params = BaseRequest.buildParams();
        BaseRequest.post("", url, params, callback);
    }
}
