/*
 * Account-adjustment detail screen. It reads the YjbbBean passed in the "data" extra from the
 * commission report screen. It shows the bean's accountAdjustment formatted by
 * FileUtils.formatMoney and the bean's remark.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.FileUtils;

public class ZhanghuTiaozhengActivity extends BaseTitleActivity {

    public TextView tvZhtz,tvSm;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghu_tiaozheng);
        initTitleViews();
        // The extra is required: without it data is null, and the field reads below throw.
        YjbbBean data = (YjbbBean) getIntent().getSerializableExtra("data");
        titleText.setText(getResources().getString(R.string.zhanghutiaozh));
        tvZhtz = findViewById(R.id.tv_zh_zhtz);
        tvSm = findViewById(R.id.tv_shuoming);
        tvZhtz.setText(FileUtils.formatMoney(data.accountAdjustment));
        // Concatenating with "" turns a null remark into the literal text "null".
        tvSm.setText(data.remark+"");

    }
}
