/*
 * Lists the customer service agents returned by the kefu list endpoint in a single-column
 * RecyclerView. onCreate builds the adapter on the services list, then posts the request; the
 * callback refills that same list in place and tells the adapter to redraw, so the list is the
 * state shared between request and adapter. Taps go to MultiClickListener with type 11 and this
 * activity.
 */
package com.live.fox.ui.mine.activity.kefu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.Kefu;
import com.live.fox.data.entity.cp.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

import app.net2.BaseRequest;
import kefu.ServicePresenter;

/**
 * Customer service entries; a tap (MultiClickListener type 11) opens a web service page (type 2)
 * or the chat with that agent through {@link #presenter}.
 */
public class ServicesActivity extends BaseHeadActivity {

    public ServicePresenter presenter;
    public KefuAdapter adapter;
    public final ArrayList<Kefu> services = new ArrayList<>();

    /**
     * Callers outside an Activity, such as a service or the application context, get
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * non-Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ServicesActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        setTitleWithPadding(getString(R.string.customer_service), true);
        presenter = new ServicePresenter();
        RecyclerView recyclerView = findViewById(R.id.rv_services);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KefuAdapter(services);
        adapter.setOnItemClickListener(new MultiClickListener(this, 11));
        recyclerView.setAdapter(adapter);
        // The loading dialog stays up until the callback; onSuccess dismisses it first, on both
        // the error and the success path.
        showLoadingDialog();
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/config-client/config/kefu/list"),
                BaseRequest.buildParams(), new JsonCallback<List<Kefu>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Kefu> data) {
                        dismissLoadingDialog();
                        // Any nonzero code leaves the previous list untouched and only shows the
                        // server message.
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        // Clearing before adding keeps entries from piling up; a null data is
                        // treated as an empty list, which then shows the empty view.
                        services.clear();
                        if (data != null) {
                            services.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        if (services.isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                        }
                    }
                });
    }

    public static final class KefuAdapter extends BaseQuickAdapter<Kefu, BaseViewHolder> {
        public KefuAdapter(List<Kefu> data) {
            super(R.layout.item_kefu, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Kefu item) {
            holder.setText(R.id.tv_kefu_name, item.getName());
        }
    }
}
