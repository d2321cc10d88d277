/*
 * Binds each result string to an icon image: layoutType 1 uses the small image view and 2 uses the
 * big one. setIconBackground maps the values "1" to "6" onto six drawables. The text view is
 * always hidden.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishuYxxAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    //1 使用小图，2 使用大图
    public int layoutType = 1;

    public QishuYxxAdapter(int arrange) {
        super(R.layout.item_qishu_cp);
        layoutType = arrange;
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_item_qishucp);
        ImageView ivBig = helper.getView(R.id.iv_item_qishucp_big);
        TextView tv = helper.getView(R.id.tv_item_qishucp);
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);

        // Any layoutType other than 1 or 2 leaves iv visible from the reset above and sets no
        // icon.
        switch (layoutType) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                ivBig.setVisibility(View.GONE);
                setIconBackground(item.toString(),iv);
                break;

            case 2:
                iv.setVisibility(View.GONE);
                ivBig.setVisibility(View.VISIBLE);
                setIconBackground(item.toString(),ivBig);
                break;
        }

    }

    /**
     * Strings outside "1" to "6" leave the view's current background unchanged, which on a reused
     * view is the previous row's icon. For example, "3" gives frji and "5" gives flpangxie.
     */
    public final void setIconBackground(String item,ImageView iv){
        if(item.equals("3")){
            iv.setBackgroundResource(R.drawable.frji);
        }else if(item.equals("1")){
            iv.setBackgroundResource(R.drawable.fllu);

        }else if(item.equals("4")){
            iv.setBackgroundResource(R.drawable.frfish);

        }else if(item.equals("6")){
            iv.setBackgroundResource(R.drawable.flxia);

        }else if(item.equals("5")){
            iv.setBackgroundResource(R.drawable.flpangxie);

        }else if(item.equals("2")){
            iv.setBackgroundResource(R.drawable.flxie);
        }
    }
}
