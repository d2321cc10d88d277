/*
 * Binds each HongdongBean to one row of the activity list. The row's type label comes from the
 * distribute type, and its image is loaded through the owning fragment's activity.
 */
package app.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.HongdongBean;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class ActivityAdapter extends BaseQuickAdapter<HongdongBean, BaseViewHolder> {
    public final ActivityListFragment fragment;

    public ActivityAdapter(ActivityListFragment fragment, ArrayList<HongdongBean> data) {
        super(R.layout.huodonglist_fragment_item, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, HongdongBean item) {
        // A distribute type of 2 shows activity_type. Any other value, including 0, shows
        // activity_type_auto.
        String type = item.getDistributeType() == 2 ? getContext().getString(com.live.bw.R.string.activity_type) : getContext().getString(com.live.bw.R.string.activity_type_auto);
        helper.setText(R.id.home_activity_type, type);
        ImageLoader.load(fragment.requireActivity(), item.getActivityHomePage(), (ImageView) helper.getView(com.live.bw.R.id.image));
    }
}
