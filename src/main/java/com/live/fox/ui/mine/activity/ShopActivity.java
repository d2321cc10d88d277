/*
 * Lists buyable mounts and hands each purchase to a dialog. onCreate sets up an empty adapter and
 * posts for the gift list, leaving ShopGiftCallback, which is given this activity, to reach the
 * adapter and list through the public fields. A tap on a row's buy view looks up that row's Gift
 * and passes it to confirmBuy.
 */
package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.dialog.BuyCarDialog;

import java.util.ArrayList;

import app.net2.BaseRequest;

/**
 * Shop of mounts (cars): the shown ones of the prop list (ShopGiftCallback); the buy button opens
 * BuyCarDialog, which buys the car with gold coins.
 */
public class ShopActivity extends BaseHeadActivity {

    public ShopGiftAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Launches with no extras, so the screen needs nothing from the caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        setTitleWithPadding(getString(R.string.shop), true);
        recyclerView = findViewById(R.id.rv_shop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopGiftAdapter(this, new ArrayList<>());
        // Only views registered here report child clicks, so the listener below reacts to the
        // car_buy view alone, not to taps elsewhere on the row.
        adapter.addChildClickViewIds(R.id.car_buy);
        adapter.setOnItemChildClickListener((a, view, position) -> confirmBuy(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/config-client/config/gift/list"),
                BaseRequest.buildParams(), new ShopGiftCallback(this));
    }

    public void confirmBuy(Gift gift) {
        // Each tap creates a new dialog instance under the same tag.
        BuyCarDialog.newInstance(gift).show(getSupportFragmentManager(), "buy car");
    }
}
