package com.live.fox.ui.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;

import app.ui.listeners.QrCodeLoadTask;
import app.ui.listeners.SaveQrClickListener;

/**
 * Scan-to-pay page: shows the pay link ("qrcodeUrl") as a QR code with the amount ("money") and
 * lets the user save the code to the gallery. "isAliPay" picks the wallet named in the hint.
 */
public class WxPayActivity extends BaseHeadActivity {

    public String qrContent;
    public Bitmap qrBitmap;
    public boolean isAliPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay);
        isAliPay = getIntent().getBooleanExtra("isAliPay", false);
        qrContent = getIntent().getStringExtra("qrcodeUrl");
        // Read as a plain Object so a number or a string extra is shown as its text. A missing
        // amount shows as empty.
        Object money = getIntent().getExtras() == null ? null : getIntent().getExtras().get("money");
        // A missing "isAliPay" means WeChat for both the title and the hint.
        setTitleWithPadding(getString(isAliPay ? R.string.alipay_pay : R.string.wechat_pay), true);
        TextView moneyView = findViewById(R.id.tv_pay_money);
        moneyView.setText(money == null ? "" : String.valueOf(money));
        TextView hintView = findViewById(R.id.tv_pay_hint);
        hintView.setText(getString(isAliPay ? R.string.alipay_scan_hint : R.string.wechat_scan_hint));
        ImageView qrView = findViewById(R.id.iv_qrcode);
        findViewById(R.id.tv_save_qr).setOnClickListener(new SaveQrClickListener(this));
        showLoadingDialog();
        new QrCodeLoadTask(this, qrView).execute();
    }

    /**
     * Public so code outside this class can close the dialog opened in onCreate.
     */
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
