package com.live.fox.ui.usdthome;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.piasy.biv.view.BigImageView;
import com.live.fox.R;

import targets.DetailFileTarget;

/**
 * 活动-详情
 */
public class ActivityDetailActivity extends BaseTitleActivity {
    /**
     * Comments below hold only what the shown code bears out.
     */
    public WebView detailWebView;
    public ImageView detailImageView;

    /**
     * Needs the "name" and "detail" string extras; "detail" is both loaded into a file target and
     * shown in the big image view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_detail);
        // Must run after setContentView, since initTitleViews looks up the title bar views in the
        // inflated layout.
        initTitleViews();
        titleText.setText(getIntent().getStringExtra("name"));

        detailWebView = findViewById(R.id.iv_huoodngdetail);
        detailImageView = findViewById(R.id.iv_hd);

        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //开启缓存
        webSettings.setDomStorageEnabled(true);//开启DomStorage缓存
        webSettings.setMixedContentMode(0); //WebView 加载http和https的混合内容

        // 只下载图片文件，交给 DetailFileTarget 处理
        RequestBuilder requestBuilder = Glide.with(this).load(getIntent().getStringExtra("detail"));
        DetailFileTarget fileTarget = new DetailFileTarget(this);
        // Copies the image request into one that decodes to File, so the target gets the
        // downloaded file rather than a bitmap.
        // Starts the download; the result goes to DetailFileTarget, which holds this activity.
        requestBuilder.downloadOnly(fileTarget);

        BigImageView mBigImage = findViewById(R.id.mBigImage);
        // Shows the same "detail" address a second time through BigImageView, independent of the
        // download above.
        mBigImage.showImage(Uri.parse(getIntent().getStringExtra("detail")));
    }


}
