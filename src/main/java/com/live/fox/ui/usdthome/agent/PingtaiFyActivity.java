/*
 * Shows a platform-fee breakdown from a YjbbBean passed as the serializable Intent extra "data".
 * It displays company profit, three fee parts each with a percentage label, and the platform-fee
 * total. Money values go through FileUtils.formatMoney. Each percentage is shown as its label, a
 * space, the value and a percent sign.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.FileUtils;

/**
 * Description: 平台费用界面
 */
public class PingtaiFyActivity extends BaseTitleActivity {

    public TextView companyProfitView; // 公司赚水展示
    public TextView bonusFeeView; // 返利展示
    public TextView serviceFeeView; // 服务费展示
    public TextView baseFeeView; // 基础费展示
    public TextView platformFeeView; // 平台费总展示
    public TextView bonusPercentView; // 返利比百分比
    public TextView serviceFeePercentView; // 服务费比百分比
    public TextView baseFeePercentView; // 基础费比百分比

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingtai_fy);
        initTitleViews();
        // 获取传入的数据
        YjbbBean receivedData = (YjbbBean) getIntent().getSerializableExtra("data");
        // 显示控件和数据
        titleText.setText(getResources().getString(R.string.ptffhhj));
        companyProfitView = findViewById(R.id.tv_yjpt_yjgszsy);
        bonusFeeView = findViewById(R.id.tv_yjpt_hl);
        serviceFeeView = findViewById(R.id.tv_yjpt_fwf);
        baseFeeView = findViewById(R.id.tv_yjpt_jcfy);
        platformFeeView = findViewById(R.id.tv_yjpt_ptfy);
        bonusPercentView = findViewById(R.id.tv_yjpt_hlbfb);
        serviceFeePercentView = findViewById(R.id.tv_yjpt_fwfbfb);
        baseFeePercentView = findViewById(R.id.tv_yjpt_jcfybfb);
        // 如果数据不为空，赋值并设置
        if (receivedData != null) {
            companyProfitView.setText(FileUtils.formatMoney(receivedData.companyProfit));
            // The label is built by concatenation; for example, bonusFeePercent 5 shows as the
            // bonus label followed by " 5%". The service and base fee lines follow the same
            // pattern.
            bonusPercentView.setText(getString(R.string.yongjhl) + " " + receivedData.bonusFeePercent + "%");
            bonusFeeView.setText(FileUtils.formatMoney(receivedData.bonusFee));
            serviceFeePercentView.setText(getString(R.string.yongfwf) + " " + receivedData.serviceFeePercent + "%");
            serviceFeeView.setText(FileUtils.formatMoney(receivedData.serviceFee));
            baseFeePercentView.setText(getString(R.string.yongjjbfy) + " " + receivedData.baseFeePercent + "%");
            baseFeeView.setText(FileUtils.formatMoney(receivedData.baseFee));
            // The total comes as sent in the bean and is not summed from the parts here.
            platformFeeView.setText(FileUtils.formatMoney(receivedData.platformFee));
        }
    }

}
