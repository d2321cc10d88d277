package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Shop of mounts (cars): the shown ones of the prop list (ShopGiftCallback); the buy button asks
 * first and buys the car with gold coins.
 */
public class ShopActivity extends BaseHeadActivity {

    public ShopGiftAdapter adapter;
    public RecyclerView recyclerView;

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
        adapter.addChildClickViewIds(R.id.car_buy);
        adapter.setOnItemChildClickListener((a, view, position) -> confirmBuy(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/config-client/config/gift/list"),
                BaseRequest.buildParams(), new ShopGiftCallback(this));
    }

    public void confirmBuy(Gift gift) {
        DialogUtils.showConfirm(this, getString(R.string.buy_car_confirm, gift.getGname()), (v, dialog) -> {
            dialog.dismiss();
            buy(gift);
        }, null);
    }

    public void buy(Gift gift) {
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("gid", gift.getGid());
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/user/prop/car"), params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        dismissLoadingDialog();
                        if (code == 0) {
                            showToastTip(true, getString(R.string.buyCarSuccess));
                        } else {
                            showToastTip(false, msg);
                        }
                    }
                });
    }
}
