/*
 * Loads one rank's detail list: onCreate reads the rank kind and period from the extras, looks up
 * the podium views for places one to three, sets up an empty RankDetailAdapter and then posts both
 * values to the rank detail endpoint. The response goes to RankDetailCallback together with this
 * activity, whose public view fields and adapter it can reach.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.cp.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import anchor.rank.RankDetailAdapter;
import anchor.rank.RankDetailCallback;
import app.net2.BaseRequest;

/**
 * Full list of one rank ("type" rank kind, "rankType" period): the podium of the first three and
 * the rest below (RankDetailCallback). Kinds 2 and 4 never show the live badge.
 */
public class RankDetaiActivity extends BaseHeadActivity {

    /**
     * Rank kind from the "type" extra, 0 when absent; sent as the request's type parameter.
     */
    public int pageType;
    /**
     * Period from the "rankType" extra, 0 when absent; sent under the same key.
     */
    public int rankType;
    public final ArrayList<Rank> rankList = new ArrayList<>();
    public RankDetailAdapter rankAdapter;
    public View bottomRankLayout;
    /**
     * Avatar, frame, name, value and live badge views for the three podium places, one field per
     * place.
     */
    public ImageView rank1Image, rank2Image, rank3Image;
    public View rank1Layout, rank2Layout, rank3Layout;
    public ImageView rank1Background, rank2Background, rank3Background;
    public TextView rank1Name, rank2Name, rank3Name;
    public TextView rank1Info, rank2Info, rank3Info;
    public ImageView rank1Badge, rank2Badge, rank3Badge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail);
        setTitleWithPadding(getString(R.string.rank_detail), true);
        pageType = getIntent().getIntExtra("type", 0);
        rankType = getIntent().getIntExtra("rankType", 0);
        rank1Image = findViewById(R.id.iv_rank1_avatar);
        rank2Image = findViewById(R.id.iv_rank2_avatar);
        rank3Image = findViewById(R.id.iv_rank3_avatar);
        rank1Layout = findViewById(R.id.layout_rank1);
        rank2Layout = findViewById(R.id.layout_rank2);
        rank3Layout = findViewById(R.id.layout_rank3);
        rank1Background = findViewById(R.id.iv_rank1_bg);
        rank2Background = findViewById(R.id.iv_rank2_bg);
        rank3Background = findViewById(R.id.iv_rank3_bg);
        rank1Name = findViewById(R.id.tv_rank1_name);
        rank2Name = findViewById(R.id.tv_rank2_name);
        rank3Name = findViewById(R.id.tv_rank3_name);
        rank1Info = findViewById(R.id.tv_rank1_value);
        rank2Info = findViewById(R.id.tv_rank2_value);
        rank3Info = findViewById(R.id.tv_rank3_value);
        rank1Badge = findViewById(R.id.iv_rank1_live);
        rank2Badge = findViewById(R.id.iv_rank2_live);
        rank3Badge = findViewById(R.id.iv_rank3_live);
        bottomRankLayout = findViewById(R.id.layout_bottom_rank);
        RecyclerView recyclerView = findViewById(R.id.rv_rank);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so nothing is listed before the response is handled.
        rankAdapter = new RankDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(rankAdapter);
        // Views and adapter are all set before the request is posted, so they exist by the time
        // the callback runs.
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("type", pageType);
        params.put("rankType", rankType);
        BaseRequest.post("", UrlBuilder.appendPath(new StringBuilder(), "/fuse-client/rank/rank/detail"), params,
                new RankDetailCallback(this));
    }
}
