/*
 * Binds each bet record row: nickname, period number in red, formatted bet amount, and a result
 * icon or text picked from the award status.
 */
package dravenor;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.utils.FileUtils;

import java.util.ArrayList;

/**
 * @ClassName BetRecordAdapter
 * @Description 投注历史记录
 */
public final class BetRecordAdapter extends BaseQuickAdapter<MyTouzuBean, BaseViewHolder> {
    /**
     * Used for getString, which throws if the fragment is detached when a row binds.
     */
    public final DraveNorFragment f;

    public BetRecordAdapter(DraveNorFragment f, ArrayList<MyTouzuBean> data) {
        super(R.layout.item_touzu, data);
        this.f = f;
    }

    @Override
    public final void convert(BaseViewHolder holder, MyTouzuBean item) {
        TextView tvState = holder.getView(R.id.tv_jieguo);
        ImageView ivState = holder.getView(R.id.iv_jieguo);

        holder.setText(R.id.tv_name, item.getNickName());

        // Html.fromHtml renders only the period number inside the red font tag, after the label.
        holder.setText(R.id.tv_qihao, Html.fromHtml(f.getString(com.live.bw.R.string.qihao) +"<font color='#FA0000'>" + item.getExpect() + "</font>"));
        holder.setText(R.id.tv_moneyb, FileUtils.formatMoney(item.getBetAmount()));
        // Status 0 shows text and hides the icon; 1, 2 and 3 each show a distinct drawable; any
        // other value reuses the status-2 drawable. Every branch sets both views, so a recycled
        // holder keeps no stale text or visibility.
        if (0 == item.getAwardStatus()) {
            tvState.setText(f.getString(com.live.bw.R.string.weikaijiang));
            ivState.setVisibility(View.GONE);
        } else if (1 == item.getAwardStatus()) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.weizhongjiang);
            tvState.setText("");
        } else if (2 == item.getAwardStatus()) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.yizhongjiang);
            tvState.setText("");
        } else if (3 == item.getAwardStatus()) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.hejuyz);
            tvState.setText("");
        }else {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.yizhongjiang);
            tvState.setText("");
        }
    }
}
