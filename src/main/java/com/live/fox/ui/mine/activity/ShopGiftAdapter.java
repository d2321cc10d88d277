/*
 * Binds each shop Gift to an item_shoping row with its cover image, its name, an optional
 * description line and a visible car_buy view. MyPronAdapter uses the same layout, but there the
 * details line holds a maturity date and a check box is shown. Each description is written to the
 * log before binding.
 */
package com.live.fox.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils2;

import java.util.ArrayList;

public final class ShopGiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    public final ShopActivity activity;

    public ShopGiftAdapter(ShopActivity activity, ArrayList<Gift> data) {
        //指定item布局文件
        super(R.layout.item_shoping, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Gift item) {
        ImageLoader.loadImage(activity.context, item.getCover(), (ImageView) helper.getView(R.id.car_buy_avatar));
        helper.setText(R.id.car_buy_name, item.getGname());
        LogUtils2.log(item.getDescript());
        // The description view is shown only when text exists and hidden otherwise, so a
        // recycled row does not keep a previous description.
        TextView textView = helper.getView(R.id.car_buy_details);
        if (!TextUtils.isEmpty(item.getDescript())) {
            textView.setText(item.getDescript());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Made visible on every bind, since MyPronAdapter uses the same layout and does not set
        // this view.
        helper.getView(R.id.car_buy).setVisibility(View.VISIBLE);
    }
}
