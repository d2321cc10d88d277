/*
 * Binds each ranking entry below the podium into an item_rankdetaila row. A row gets either the
 * real name and avatar or the hidden-user placeholder, and then its rank number and formatted rank
 * value.
 */
package anchor.rank;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;
import textformat.ViewTextFormatter;

import java.util.ArrayList;

public final class RankAdapter extends BaseQuickAdapter {
    public final RankFragment fragment;

    public RankAdapter(RankFragment fragment, ArrayList list) {
        super(R.layout.item_rankdetaila, list);
        this.fragment = fragment;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        Rank rank = (Rank) obj;
        // A rankHidden of 0 means the entry may be shown by name and avatar. Any other value swaps
        // in the mysteriousMan string and the ic_shenmi drawable, matching what RankFragment does
        // on the podium.
        int i = rank.getRankHidden();
        RankFragment fragment = this.fragment;

        if (i == 0) {
            helper.setText(R.id.tv_name, rank.getNickname());
            ImageLoader.loadImage(fragment.requireContext(), rank.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        } else {
            helper.setText(R.id.tv_name, fragment.getString(com.live.bw.R.string.mysteriousMan));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_shenmi);
        }

        // The rank label is the item position plus 4, because the first three entries are shown on
        // the podium. For example, the adapter's first row (position 0) is labelled 4. The
        // StringBuilder that bindText returns is extended with the US-formatted rank value and
        // becomes the tv_sendnum text.
        StringBuilder text = ViewTextFormatter.bindText(helper, R.id.tv_ranknum, "" + (getItemPosition(rank) + 4)).append(FileUtils.formatNumberUs(rank.getRankValue())).append("");
        helper.setText(R.id.tv_sendnum, text.toString());
    }
}
