/*
 * Binds selectable bet options: each cell shows the option's lines value as text and passes
 * methodShow to showBall, which turns it into one or two pictures or a text fallback. A methodShow
 * containing a comma fills both image slots; otherwise the second slot is hidden. Background and
 * text colors then follow isCheck. The picture choice depends on the bean's lottery code, and only
 * yuxx and jsks have pictures.
 */
package com.live.fox.ui.usdthome.cp;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;

public class FishThreeAdapter extends BaseQuickAdapter<CpBean, BaseViewHolder> {




    public FishThreeAdapter() {
        super(R.layout.item_fish_two);
    }

    @Override
    public final void convert(BaseViewHolder holder, CpBean category) {

        LinearLayout ll = holder.getView(R.id.ll_item_fishtwo);
        TextView tv = holder.getView(R.id.tv_item_fishtwo_name);
        ImageView iv1 = holder.getView(R.id.iv_itemfishtwo1);
        ImageView iv2 = holder.getView(R.id.iv_itemfishtwo2);
        TextView tv2 = holder.getView(R.id.tv_item_fishtwo_money);
        // lines is turned into text by string concatenation, so a value of 5 shows as "5".
        String s = category.lines+"";
        tv2.setText(s);
        String s1 = category.methodShow;
        // Only the first two comma parts are used, so "1,2,3" shows pictures for 1 and 2; at least
        // two non-empty parts must exist for arrs[1] to be read.
        if (s1.contains(",")){
            String[] arrs = s1.split(",");
            String arr1 = arrs[0];
            String arr2 = arrs[1];

            iv2.setVisibility(View.VISIBLE);


            showBall(category.lottery, arr1, iv1, tv);
            // Both calls share tv, and each one begins by hiding it. The text therefore stays
            // visible only when the second part has no picture: "1,7" with jsks shows dot01, hides
            // iv2 and shows the text "7".
            showBall(category.lottery, arr2, iv2, tv);
        }else {
            iv2.setVisibility(View.GONE);
            showBall(category.lottery, s1, iv1, tv);

        }

        // isCheck swaps the cell shape and turns both texts white; unchecked cells use a dark name
        // color and a grey value color.
        if (category.isCheck){
            ll.setBackgroundResource(R.drawable.shape_cp_check);
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv2.setTextColor(Color.parseColor("#ffffff"));
        }else {
            ll.setBackgroundResource(R.drawable.shape_cp_nocheck);
            tv.setTextColor(Color.parseColor("#333333"));
            tv2.setTextColor(Color.parseColor("#626872"));
        }

    }

    /**
     * Maps the values "1" to "6" to a drawable per lottery type, for example "3" gives frji for
     * yuxx and dot03 for jsks. Any other value hides the image and shows str in tv instead. For a
     * type other than yuxx or jsks, the values "1" to "6" leave the image visible without setting
     * a background here.
     */
    public final void showBall(String typeName, String str, ImageView iv1, TextView tv) {
        iv1.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        if (str.equals("1")){
            if (typeName.equals("yuxx")){
                iv1.setBackgroundResource(R.drawable.fllu);
            }else if (typeName.equals("jsks")){
                iv1.setBackgroundResource(R.drawable.dot01);
            }

        }else if (str.equals("2")){
            if (typeName.equals("yuxx")){
                iv1.setBackgroundResource(R.drawable.flxie);
            }else if (typeName.equals("jsks")){
                iv1.setBackgroundResource(R.drawable.dot02);
            }
        }
        else if (str.equals("3")){
            if (typeName.equals("yuxx")){
                iv1.setBackgroundResource(R.drawable.frji);
            }else if (typeName.equals("jsks")){
                iv1.setBackgroundResource(R.drawable.dot03);
            }
        }
        else if (str.equals("4")){
            if (typeName.equals("yuxx")){
                iv1.setBackgroundResource(R.drawable.frfish);
            }else if (typeName.equals("jsks")){
                iv1.setBackgroundResource(R.drawable.dot04);
            }
        }else if (str.equals("5")){
            if (typeName.equals("yuxx")){
                iv1.setBackgroundResource(R.drawable.flpangxie);
            }else if (typeName.equals("jsks")){
                iv1.setBackgroundResource(R.drawable.dot05);
            }
        } else if (str.equals("6")){
            if (typeName.equals("yuxx")){
                iv1.setBackgroundResource(R.drawable.flxia);
            }else if (typeName.equals("jsks")){
                iv1.setBackgroundResource(R.drawable.dot06);
            }
        }
        else {
            iv1.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(str);
        }
    }
}
