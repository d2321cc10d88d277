/*
 * Binds each owned prop Gift to an item_shoping row. The row shows the cover, the name and a
 * maturity line built from the gift's end time. Its check box is ticked only when the gift's gid
 * equals the show gid of the activity's selectedCar.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class MyPronAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {


    public final MyPronActivity activity;

    public MyPronAdapter(MyPronActivity activity, ArrayList<Gift> data) {
        //指定item布局文件
        super(R.layout.item_shoping, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Gift item) {
        ImageLoader.loadImage(activity.context, item.getCover(), (ImageView) helper.getView(R.id.car_buy_avatar));
        helper.setText(R.id.car_buy_name, item.getGname());
        TextView textView = helper.getView(R.id.car_buy_details);
        // The end time copied on by CarListCallback is formatted with the pattern dd-MM-yyyy and
        // appended after the maturityDate label.
        textView.setText(activity.getString(R.string.maturityDate) + DateFormatUtil.format(item.getEndTIme(), new SimpleDateFormat("dd-MM-yyyy")));
        textView.setVisibility(View.VISIBLE);

        CheckBox checkbox = helper.getView(R.id.car_select);
        checkbox.setVisibility(View.VISIBLE);
        // selectedCar must be set before rows bind. SetShowGidCallback changes its show gid and
        // redraws the list, so the tick moves to the newly chosen gift.
        checkbox.setChecked(item.getGid() == activity.selectedCar.getShowGid());
    }
}
