/*
 * Builds the invite screen and, right after setting up the views, posts two requests with only the
 * default fields from buildParams: one for the share summary and one for the invited-user list.
 * Each request gets its own callback, and each callback is handed this activity. The fields are
 * public so those callbacks can reach the text views, the adapter and the list. hideLoading gives
 * them a way to close the loading dialog that onCreate opens before either request goes out.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.ShareEntity;
import com.live.fox.data.entity.ShareUserInfo;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.dialog.ShareQrDialog;
import com.live.fox.ui.live.ClickDispatcher;

import java.util.ArrayList;

import app.net2.BaseRequest;

/**
 * Invite page: the user's share earnings and invite count with the rules (ShareInfoCallback), the
 * invited users (ShareListCallback), and the invite QR dialog (ClickDispatcher type 4).
 */
public class ShareActivity extends BaseHeadActivity {

    public ShareEntity shareEntity;
    public final ArrayList<ShareUserInfo> items = new ArrayList<>();
    public ShareUserAdapter adapter;
    public ShareQrDialog shareDialog;
    public TextView profitView;
    public TextView shareCountView;
    public TextView shareRuleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setTitleWithPadding(getString(R.string.share), true);
        profitView = findViewById(R.id.tv_share_profit);
        shareCountView = findViewById(R.id.tv_share_count);
        shareRuleView = findViewById(R.id.tv_share_rule);
        findViewById(R.id.tv_share_qr).setOnClickListener(new ClickDispatcher(this, 4));
        RecyclerView recyclerView = findViewById(R.id.rv_share_users);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a fresh empty list rather than the items field, so the two lists are
        // separate objects.
        adapter = new ShareUserAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Opened before both requests. Within this class only hideLoading closes it.
        showLoadingDialog();
        // No page or filter field is added to either request, only what buildParams supplies.
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/share/info"),
                BaseRequest.buildParams(), new ShareInfoCallback(this));
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/share/list"),
                BaseRequest.buildParams(), new ShareListCallback(this));
    }

    /**
     * Public so the callbacks, which hold this activity, can close the dialog opened in onCreate.
     */
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
