/*
 * Binds withdrawal records to item_moneyoutrecord rows for WithdrawRecordFragment. The description
 * shows the anchor name when the fragment's withdrawType is 4 and the formatted card number
 * otherwise. The date comes from gmtCreate, and the amount is the formatted cash followed by the
 * currency symbol. The status label and its color are chosen from the record's status code.
 */
package app.withdraw;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Withdraw;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.StringUtils;
import app.state.UserConfig;

import java.util.ArrayList;

public final class WithdrawRecordAdapter extends BaseQuickAdapter {

    public final WithdrawRecordFragment recordFragment;

    public WithdrawRecordAdapter(WithdrawRecordFragment recordFragment, ArrayList data) {
        super(R.layout.item_moneyoutrecord, data);
        this.recordFragment = recordFragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        final var bean = (Withdraw) item;
        final var f = recordFragment;

        if (f.withdrawType == 4) {
            baseViewHolder.setText(R.id.tv_des, bean.getAnchorName());
        } else {
            baseViewHolder.setText(R.id.tv_des, StringUtils.formatCardNo(bean.getCardNo()));
        }

        baseViewHolder.setText(R.id.tv_date, DateFormatUtil.format(bean.getGmtCreate()));
        baseViewHolder.setText(R.id.tv_money, FileUtils.formatCash(bean.getCash()) + UserConfig.getCurrencySymbol());


        // Statuses 5 and 1 share the label yifafang in the first color; every other status gets
        // the second color and a label chosen below.
        if (bean.getStatus() == 5 || bean.getStatus() == 1) {
            baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#949494"));
            baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.yifafang));

        } else {
            baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));

            // A status outside 0 to 7 sets only the color and leaves the label text as it was.
            if (bean.getStatus() == 2) {
                baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.refuse));
            } else if (bean.getStatus() == 0 || bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 7) {
                baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.tab_change_reviewing));
            } else if (bean.getStatus() == 6) {
                baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.withdraw_failed));
            }
        }
    }
}
