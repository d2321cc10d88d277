/*
 * Binds each ranking entry below the podium to an item_rankdetail row, taking context, strings and
 * pageType from the owning RankDetaiActivity; each row gets an avatar and name (or a placeholder),
 * an optional live badge, a rank number and a formatted amount.
 */
package anchor.rank;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankDetaiActivity;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class RankDetailAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {
    public final RankDetaiActivity activity;

    public RankDetailAdapter(RankDetaiActivity context, ArrayList<Rank> data) {
        super(R.layout.item_rankdetail, data);
        this.activity = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Rank rank) {
        // A non-zero rankHidden replaces both avatar and nickname with the shared placeholder
        // image and the mysteriousMan string.
        if (rank.getRankHidden() == 0) {
            ImageLoader.loadImage(activity.context, rank.getAvatar(), baseViewHolder.getView(R.id.iv_head));
            baseViewHolder.setText(R.id.tv_name, rank.getNickname());
        } else {
            baseViewHolder.setImageResource(R.id.iv_head, R.drawable.ic_shenmi);
            baseViewHolder.setText(R.id.tv_name, activity.getString(com.live.bw.R.string.mysteriousMan));
        }
        final ImageView ivZbz = baseViewHolder.getView(R.id.iv_zbz);

        // The badge needs a non-zero liveId and a pageType other than 2 or 4; otherwise GONE also
        // removes its space.
        if (rank.getLiveId() != 0 && activity.pageType != 2 && activity.pageType != 4) {
            ivZbz.setVisibility(View.VISIBLE);
            ImageLoader.loadDrawable(activity.context, R.drawable.zhibozhonga, ivZbz);
        } else ivZbz.setVisibility(View.GONE);


        // Numbering starts at 4 because the first three entries go to the podium, so layout
        // position 0 shows "4" and position 5 shows "9".
        baseViewHolder.setText(R.id.tv_ranknum, baseViewHolder.getLayoutPosition() + 4 + "");
        baseViewHolder.setText(R.id.tv_sendnum, FileUtils.formatAmountLong(rank.getRankValue()) + "");
    }
}
