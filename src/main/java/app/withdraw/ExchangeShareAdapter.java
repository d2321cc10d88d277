/*
 * Binds withdraw log entries to the same item_exchangemoney row used for exchange records. The
 * description is the amount divided by 1000 with a minus sign, followed by the changeIntoGold
 * text. After it come the formatted updateTime, the goldCoin with a plus sign, and a status label.
 */
package app.withdraw;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.SpanUtils;
import app.state.UserConfig;

import java.util.ArrayList;

public final class ExchangeShareAdapter extends BaseQuickAdapter {

    public final ExchangeRecordFragment recordFragment;

    public ExchangeShareAdapter(ExchangeRecordFragment recordFragment, ArrayList shareList) {
        super(R.layout.item_exchangemoney, shareList);
        this.recordFragment = recordFragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object data) {
        // Rows are cast to WithdrawForShare, so the list given to the constructor must hold only
        // that type.
        WithdrawForShare bean = (WithdrawForShare) data;

        final BaseInfo baseInfo = UserConfig.baseInfo;
        final var bigGold = bean.getAmount() / 1000L;

        final var spanUtils = new SpanUtils();
        spanUtils.append("-" + bigGold);
        spanUtils.foregroundColor = Color.parseColor("#F0668A");
        spanUtils.append(recordFragment.getString(com.live.bw.R.string.changeIntoGold));
        spanUtils.foregroundColor = Color.BLACK;
        spanUtils.create();
        baseViewHolder.setText(R.id.tv_des, spanUtils.builder);
        baseViewHolder.setText(R.id.tv_data, DateFormatUtil.format(bean.getUpdateTime()));
        baseViewHolder.setText(R.id.tv_exchangemoney, "+" + bean.getGoldCoin());
        // Status 0, 1 and 2 map to pending_review, passed and rejected; any other value shows an
        // empty label.
        final var status = bean.getStatus();
        baseViewHolder.setText(R.id.tv_money,
                status == 0 ? getContext().getString(com.live.bw.R.string.pending_review)
                        : status == 1 ? getContext().getString(com.live.bw.R.string.passed)
                        : status == 2 ? getContext().getString(com.live.bw.R.string.rejected)
                        : ""
        );
    }
}
