/*
 * Binds each bet record to a row of item_my_touzu: creation time, nickname, formatted bet amount,
 * and a result cell chosen by award status. The owning dialog fragment is kept so the
 * pending-result text comes from its string resources.
 */
package app.lottery.dialog;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.BetResult;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.FileUtils;

import java.util.ArrayList;

public final class DraveNorAdapter extends BaseQuickAdapter<BetResult, BaseViewHolder> {
    public final DraveNorDialogFragment fragment;

    public DraveNorAdapter(DraveNorDialogFragment fragment, ArrayList<BetResult> arrayList) {
        super(R.layout.item_my_touzu, arrayList);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BetResult betOrderItem) {
        TextView tv_jieguo = baseViewHolder.getView(R.id.tv_jieguo);

        baseViewHolder.setText(R.id.tv_time, DateFormatUtil.format(betOrderItem.getCreateTime())); // 时间
        baseViewHolder.setText(R.id.tv_nickname, betOrderItem.getNickName()); // 昵称
        baseViewHolder.setText(R.id.tv_money, FileUtils.formatMoney(betOrderItem.getBetAmount())); // 钱

        // Each branch sets both the text and the background because rows are recycled. Status 0
        // clears any drawable left by an earlier bind, and statuses 1 to 3 clear the pending text.
        // Any other status changes neither, so the cell keeps what its last bind left.
        if (betOrderItem.getAwardStatus() == 0) {
            tv_jieguo.setText(fragment.getString(com.live.bw.R.string.lottery_open_prize_yet));
            tv_jieguo.setBackgroundResource(0);
        } else if (1 == betOrderItem.getAwardStatus()) {
            tv_jieguo.setBackgroundResource(R.drawable.jfail);
            tv_jieguo.setText("");
        } else if (2 == betOrderItem.getAwardStatus()) {
            tv_jieguo.setBackgroundResource(R.drawable.jsuccess);
            tv_jieguo.setText("");
        } else if (3 == betOrderItem.getAwardStatus()) {
            tv_jieguo.setBackgroundResource(R.drawable.heju);
            tv_jieguo.setText("");
        }

    }
}
