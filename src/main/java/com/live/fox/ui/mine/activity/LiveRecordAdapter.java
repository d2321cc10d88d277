/*
 * Binds one live-session record to an item_zbjl row: name, uid, duration, an amount for each
 * income kind, start and end times, and a portrait. Each row's detail area expands or collapses.
 * The activity's openedPositions keeps the open rows as position strings, so changing that set and
 * rebinding changes the row's layout.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class LiveRecordAdapter extends BaseQuickAdapter<ZbjlBean.JsonsBean, BaseViewHolder> {
    public final ZblbActivity activity;

    public LiveRecordAdapter(ZblbActivity activity, ArrayList<ZbjlBean.JsonsBean> list) {
        super(R.layout.item_zbjl, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, ZbjlBean.JsonsBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_ud, activity.getString(R.string.identity_id) + item.getUid());
        helper.setText(R.id.tv_timelong, item.getTotalstartTime());
        // Every amount passes through FileUtils.formatAmount. roule and roulette are read as
        // fields, and the other amounts through getters.
        helper.setText(R.id.tv_money, FileUtils.formatAmount(item.getFfml()));
        helper.setText(R.id.tvMoneySpin, FileUtils.formatAmount(item.roule));
        helper.setText(R.id.tvMoneyBigSpin, FileUtils.formatAmount(item.roulette));
        helper.setText(R.id.tv_gift, FileUtils.formatAmount(item.getMl()));
        helper.setText(R.id.tv_cp, FileUtils.formatAmount(item.getCp_statement()));
        helper.setText(R.id.tv_lm, FileUtils.formatAmount(item.getVoice()));
        helper.setText(R.id.tv_kbsj, activity.getString(R.string.start_live) + ": " + DateFormatUtil.formatDateTime(item.getStart_time()));
        helper.setText(R.id.tv_xbsj, activity.getString(R.string.end_live) + ": " + DateFormatUtil.formatDateTime(item.getEnd_time()));
        ImageView img = helper.getView(R.id.live_iv_portrait);
        ImageLoader.loadPortrait(activity, item.getAvatar(), img);
        // The lookup key is the item's adapter position as a string; for example, position 3
        // matches "3". A match shows the up arrow and the extended layout; anything else shows the
        // down arrow and hides that layout. Because positions are stored rather than items, the
        // open state belongs to a slot, not to a record.
        if (activity.openedPositions.contains("" + getItemPosition(item))) { //根据position判断是单打开的
            helper.setImageResource(R.id.iv_isopen, R.drawable.zbjl_up);
            helper.getView(R.id.layout_extend).setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_isopen, R.drawable.zbjl_down);
            helper.getView(R.id.layout_extend).setVisibility(View.GONE);
        }
    }
}
