/*
 * Promotion-link screen with an app link and an H5 link, each with a QR button and a copy button.
 * The string extra "url" picks the mode. When it is absent or empty, the title is the
 * promotion-tool one and the link is requested from the proxy URL endpoint with the user's uid.
 * Otherwise the given url is shown as the app link under the invite title. QR clicks open
 * showQrDialog, which builds the bitmap on a background thread; copy clicks put the link text on
 * the clipboard.
 */
package com.live.fox.ui.usdthome.agent;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net2.BaseRequest;
import qrcode.QrCodeGenerator;
import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;
import display.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Description: 推广工具界面
 */
public class TuiGuangToolActivity extends BaseTitleActivity implements View.OnClickListener {

    public  ImageView appDownloadButton; // 下载APP的按钮
    public  TextView appUrlText; // 显示APP的URL文本
    public  ImageView appCopyButton; // 复制APP的URL的按钮
    public  ImageView h5DownloadButton; // 下载H5的按钮
    public  TextView h5UrlText; // 显示H5的URL文本
    public  ImageView h5CopyButton; // 复制H5的URL的按钮
    /**
     * Fixed to 0 by the static initializer below.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }


    /**
     * 显示二维码对话框
     */
    public final void showQrDialog(String url) {
        WeakReference<Activity> weakReference = CommonApp.activityRef;
        LayoutInflater inflater = LayoutInflater.from(CommonApp.appContext);
        View dialogView = inflater.inflate(R.layout.tuiguang_dialog, null);
        // The dialog gets this activity and the inflated view. It is shown only at the end, after
        // its button listener is set.
        CenteredDialog dialog = new CenteredDialog(this, dialogView);

        RelativeLayout relativeLayout = dialogView.findViewById(R.id.rl_dfg);
        ImageView qrImageView = dialogView.findViewById(R.id.iv_tg_erweima);
        Button downloadButton = dialogView.findViewById(R.id.bt_tg_download);

        // 异步生成二维码
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // The QR side is 800 dp converted to pixels for this device's density.
                int size = DensityUtils.dp2px(TuiGuangToolActivity.this, 800.0f);
                return QrCodeGenerator.createQrCode(size, url);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                dismissLoadingDialog();
                // A null bitmap means generation failed: a toast is shown and the whole activity
                // finishes, not just the dialog.
                if (result != null) {
                    qrImageView.setImageBitmap(result);
                } else {
                    ToastUtils.show(getString(R.string.ewmWrong));
                    finish();
                }
            }
        }.execute();

        // 下载按钮点击监听器
        downloadButton.setOnClickListener(new com.chad.library.adapter.base.a_2(8, this, relativeLayout));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tg_appxiazai:
                // The app QR button opens the dialog only when there is no url extra; in invite
                // mode it does nothing.
                if(getIntent().getStringExtra("url") == null || getIntent().getStringExtra("url").equals("")){
                    // 下载APP按钮点击事件
                    String url = appUrlText.getText().toString();
                    showQrDialog(url);
                }
                break;
            case R.id.iv_tg_appfuzhi:
                // 复制APP的URL按钮点击事件
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text the view holds at click time.
                clipboard.setText(appUrlText.getText().toString());
                ToastUtils.show(getString(R.string.copySuccess));
                break;
            case R.id.iv_tg_h5xiazai:
                // 下载H5按钮点击事件
                String h5Url = h5UrlText.getText().toString();
                // Unlike the app button, the H5 QR button works in both modes.
                showQrDialog(h5Url);
                break;
            case R.id.iv_tg_h5fuzhi:
                // 复制H5的URL按钮点击事件
                ClipboardManager clipboard_h5 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard_h5.setText(h5UrlText.getText().toString());
                ToastUtils.show(getString(R.string.copySuccess));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang_tool);
        // 初始化视图组件
        initTitleViews();
        // A null url extra and an empty one are treated alike. The same test is repeated in
        // onClick and further below.
        if(getIntent().getStringExtra("url") == null || getIntent().getStringExtra("url").equals("")){
            titleText.setText(getResources().getString(R.string.tgggjj));
        }else{
            titleText.setText(getString(R.string.invite_friend));
        }
        appDownloadButton = findViewById(R.id.iv_tg_appxiazai);
        appUrlText = findViewById(R.id.tv_tg_appurl);
        appCopyButton = findViewById(R.id.iv_tg_appfuzhi);

        h5DownloadButton = findViewById(R.id.iv_tg_h5xiazai);
        h5UrlText = findViewById(R.id.tv_tg_h5url);
        h5CopyButton = findViewById(R.id.iv_tg_h5fuzhi);

        // 设置点击事件监听器
        appDownloadButton.setOnClickListener(this);
        appCopyButton.setOnClickListener(this);
        h5DownloadButton.setOnClickListener(this);
        h5CopyButton.setOnClickListener(this);

        // 网络请求获取推广链接
        if(getIntent().getStringExtra("url") == null || getIntent().getStringExtra("url").equals("")) {
            String uid = "" + UserManager.getInstance().getUser().getUid();
            PromoLinkCallback promolinkb = new PromoLinkCallback(this);
            String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxy/queryProxyUrl");
            HashMap<String, Object> param = BaseRequest.buildParams();
            param.put("uid", uid);
            BaseRequest.post("", url, param,promolinkb );
        }else {
            // The given url fills only the app link; the H5 text is left as the layout sets it.
            appUrlText.setText(getIntent().getStringExtra("url"));
        }
    }
}
