/*
 * Fills YjRuleActivity's commission-rule screen from a DlRuleBean response. On code 0 with a
 * non-null bean, it loads the per-level percentage list into the activity's adapter and writes the
 * active-recharge threshold. It builds a plain rule text from three fee percentages, and an
 * HTML-styled summary of the parent and grand fee percentages with a worked commission example.
 * Any other code, or a null bean, leaves the screen untouched.
 */
package com.live.fox.ui.usdthome.agent;

import android.text.Html;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.DlRuleBean;
import com.live.fox.utils.FileUtils;
import util.AppUtils;

import java.util.List;

public final class CommissionRuleCallback extends JsonCallback<DlRuleBean> {
  public final YjRuleActivity activity;

  public CommissionRuleCallback(YjRuleActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onSuccess(int code, String msg, DlRuleBean userInfo) {
    DlRuleBean bean = (DlRuleBean) userInfo;
    if (code == 0 && bean!=null) {
      List<DlRuleBean.CommissionPercentListBean> finalData = bean.commissionPercentList;
      // A null list keeps whatever rows the adapter already shows instead of clearing them.
      if (finalData!=null) {
        activity.adapter.setNewData(finalData);
      }
      activity.tv_dlrule_hynum.setText(activity.getResources().getString(R.string.tongjinrulea1)
              + AppUtils.toIntString(""+bean.activeRecharge));
      String content2 = activity.getString(R.string.yongjinrulea2);
      String content3 = activity.getString(R.string.yongjinrulea3);
      String content4 = activity.getString(R.string.yongjinrulea4);
      String content5 = activity.getString(R.string.yongjinrulea5);
      String content6 = activity.getString(R.string.yongjinrulea6);
      String content7 = activity.getString(R.string.yongjinrulea7);
      String content8 = activity.getString(R.string.yongjinrulea8);
      String content9 = activity.getString(R.string.yongjinrulea9);
      String content10 = activity.getString(R.string.yongjinrulea10);
      // Paragraphs are joined with blank lines. content2 takes one string argument through
      // String.format. The base, user-bonus and service fee percentages are cut to their integer
      // part by FileUtils.getIntegerPart and placed between the content4 to content7 fragments.
      String descStr = "\n" + String.format(content2, "QQLive")
              + "\n\n" + content3
              + "\n\n" + content4
              + FileUtils.getIntegerPart(bean.baseFeePercent)
              + content5
              + FileUtils.getIntegerPart(bean.userBonusPercent)
              + content6 + FileUtils.getIntegerPart(bean.serviceFeePercent)
              + content7
              + "\n\n" + content8
              + "\n\n" + content9
              + "\n\n" + content10;
      activity.tv_dlrule_desxia.setText(descStr);

      String content1 = activity.getResources().getString(R.string.newdes1) + "\n";
      // Both percentages are wrapped in font tags. Only this string goes through Html.fromHtml, so
      // only des2 shows them in red; des1 and des3 stay plain text.
      String content2_new = String.format(activity.getResources().getString(R.string.newdes2), "QQLive") +
              "<font color='#ff0000'>" + AppUtils.toIntString(bean.parentFeePercent) + "%</font>" + activity.getResources().getString(R.string.newdes3) +
              activity.getResources().getString(R.string.newdes4) + "<font color='#ff0000'>" + AppUtils.toIntString(bean.grandFeePercent) + "%</font>" ;
      // Example commission on a 10000 turnover at each level's percentage
      long feep1 = Integer.valueOf(AppUtils.toIntString(bean.parentFeePercent)) * 10000L / 100L;
      // Same rule as feep1: a grand fee percentage of 3 gives 3 * 10000 / 100 = 300. Multiplying
      // before dividing matters, because 3 / 100 in integer arithmetic would already be 0.
      long feep2 = Integer.valueOf(AppUtils.toIntString(bean.grandFeePercent)) * 10000L / 100L;
      // newdes7 and newdes9 each receive the integer percentage, a literal percent sign and the
      // formatted commission. newdes10 receives both commissions and their sum, for example 500,
      // 300 and 800 for percentages 5 and 3.
      String content_test = "\n\n" + activity.getResources().getString(R.string.newdes5) + "\n"
              + activity.getResources().getString(R.string.newdes6) + "\n"
              + String.format(activity.getResources().getString(R.string.newdes7), Integer.valueOf(AppUtils.toIntString(bean.parentFeePercent)), "%", FileUtils.formatNumber(feep1)) + "\n"
              + activity.getResources().getString(R.string.newdes8) + "\n"
              + String.format(activity.getResources().getString(R.string.newdes9), Integer.valueOf(AppUtils.toIntString(bean.grandFeePercent)), "%", FileUtils.formatNumber(feep2)) + "\n"
              + String.format(activity.getResources().getString(R.string.newdes10), FileUtils.formatNumber(feep1), FileUtils.formatNumber(feep2), FileUtils.formatNumber(feep1+feep2));
      activity.tv_dlrule_des1.setText(content1);
      activity.tv_dlrule_des2.setText(Html.fromHtml(content2_new));
      activity.tv_dlrule_des3.setText(content_test);
    }
  }
}
