/*
 * Binds each exchange record to an item_exchangemoney row. The description is the record's
 * anchorCoin with a minus sign, followed by the changeIntoGold string from the owning fragment.
 * The date is its formatted createTime, and resultCoin fills two fields, one of them with a plus
 * sign.
 */
package app.withdraw;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ExchangeCoin;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.SpanUtils;

import java.util.ArrayList;

public final class ExchangeCoinAdapter extends BaseQuickAdapter {

    public final ExchangeRecordFragment recordFragment;

    public ExchangeCoinAdapter(ExchangeRecordFragment recordFragment, ArrayList bigList) {
        super(R.layout.item_exchangemoney, bigList);
        this.recordFragment = recordFragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object data) {
        // Rows are cast to ExchangeCoin, so the list given to the constructor must hold only that
        // type; any other element throws ClassCastException when its row is bound.
        final var bean = (ExchangeCoin) data;
        final var bigGold = bean.getAnchorCoin();

        final var spanUtils = new SpanUtils();
        spanUtils.append("-" + bigGold);
        spanUtils.foregroundColor = Color.parseColor("#F0668A");
        spanUtils.append(recordFragment.getString(com.live.bw.R.string.changeIntoGold));
        spanUtils.foregroundColor = Color.BLACK;
        spanUtils.create();
        baseViewHolder.setText(R.id.tv_des, spanUtils.builder);
        baseViewHolder.setText(R.id.tv_data, DateFormatUtil.format(bean.getCreateTime()));
        baseViewHolder.setText(R.id.tv_exchangemoney, "+" + bean.getResultCoin());
        baseViewHolder.setText(R.id.tv_money, "" + bean.getResultCoin());
    }
}
