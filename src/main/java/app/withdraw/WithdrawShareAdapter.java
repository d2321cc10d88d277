/*
 * Binds share withdraw records to item_moneyoutrecord rows: a masked card number, the formatted
 * updateTime, the formatted amount with the currency symbol, and a colored status label. The whole
 * binding sits in one try block, so a failure at any step leaves that row's later fields unset.
 */
package app.withdraw;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.FileUtils;
import app.state.UserConfig;

import java.util.ArrayList;

public final class WithdrawShareAdapter extends BaseQuickAdapter {

    public final WithdrawRecordFragment recordFragment;

    public WithdrawShareAdapter(WithdrawRecordFragment recordFragment, ArrayList shareList) {
        super(R.layout.item_moneyoutrecord, shareList);
        this.recordFragment = recordFragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object data) {
        final var bean = (WithdrawForShare) data;
        try {
            // Only the first and last four characters are shown, e.g. 1234567812345678 becomes
            // 1234 **** 5678; a null card number or one shorter than four throws, and the catch
            // below absorbs it.
            baseViewHolder.setText(R.id.tv_des, bean.getCardNo().substring(0, 4) + " **** " + bean.getCardNo().substring(bean.getCardNo().length() - 4));
            baseViewHolder.setText(R.id.tv_date, DateFormatUtil.format(bean.getUpdateTime()));
            baseViewHolder.setText(R.id.tv_money, FileUtils.formatAmount(bean.getAmount()) + UserConfig.getCurrencySymbol());
            final Fragment f = recordFragment;
            // Statuses 1 and 5 read passed, 0 and 7 read pending_review, and 2 and 6 read
            // rejected; any other value shows a single space and keeps whatever color the view
            // already had.
            if (bean.getStatus() == 1 || bean.getStatus() == 5) {
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#949494"));
                baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.passed));
            } else if (bean.getStatus() == 0 || bean.getStatus() == 7) {
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));
                baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.pending_review));
            } else if (bean.getStatus() == 2 || bean.getStatus() == 6) {
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));
                baseViewHolder.setText(R.id.tv_status, f.getString(com.live.bw.R.string.rejected));
            } else {
                baseViewHolder.setText(R.id.tv_status, " ");
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
