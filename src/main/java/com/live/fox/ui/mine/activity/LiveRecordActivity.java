/*
 * Shows the user's live broadcast records. onCreate binds the day-count, time and money text views
 * and sets up a vertical list whose RecordAdapter starts empty. It then posts a request to the
 * live record list endpoint. The response goes to LiveRecordCallback, which is given this
 * activity. Row taps go to a MultiClickListener built with type 8.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.net2.BaseRequest;

public class LiveRecordActivity extends BaseHeadActivity {
    public final ArrayList records = new ArrayList();
    public TextView dayNumText;
    public TextView timeNumText;
    public TextView moneyText;
    public RecordAdapter recordAdapter;
    /** Positions (as text) of the rows marked by a tap (MultiClickListener type 8). */
    public final ArrayList<String> selectedPositions = new ArrayList<>();
    public RecyclerView recordList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liverecord_activity);
        WindowUtils.init(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.liveRecord), true);
        dayNumText = findViewById(R.id.tv_daynum);
        timeNumText = findViewById(R.id.tv_timenum);
        moneyText = findViewById(R.id.tv_getmoney);
        recordList = findViewById(R.id.rv_);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.VERTICAL);
        recordList.setLayoutManager(lm);
        // The adapter starts with an empty list, and rows appear only after the request below
        // answers.
        recordAdapter = new RecordAdapter(this, new ArrayList<>());
        recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new MultiClickListener(this, 8));
        //get list
        LiveRecordCallback callback = new LiveRecordCallback(this);
        // The full URL is built by UrlBuilder from a fresh StringBuilder and this path.
        String url = UrlBuilder.build(new StringBuilder(), "/live-client/live/record/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        BaseRequest.post("", url, params, callback);
    }
}
