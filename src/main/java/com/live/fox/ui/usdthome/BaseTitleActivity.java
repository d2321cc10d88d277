/*
 * Adds a shared title bar on top of Base2Activity. initTitleViews looks up the title-bar views by
 * id and sends back-image clicks to a ClickDispatcher with code 9. A subclass must call it after
 * setContentView, because the lookups need the inflated layout. It must also come before the
 * subclass uses titleText or the other public view fields, which stay null until then.
 */
package com.live.fox.ui.usdthome;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.ui.live.ClickDispatcher;

public class BaseTitleActivity extends Base2Activity{
    public ImageView backImage,rightNeiImage;
    public TextView  titleText,  backText, rightNeiText, rightText, rightNei1Text;

    /**
     * Empty hook that subclasses may override.
     */
    public void onRetry() {}

    /**
     * Final, so every subclass gets the same lookups. Ids missing from a subclass layout leave the
     * matching field null.
     */
    public final void initTitleViews() {
        backImage = (ImageView) this.findViewById(R.id.iv_base_back);
        backText = (TextView) this.findViewById(R.id.tv_base_back);
        titleText = (TextView) this.findViewById(R.id.tv_base_title);
        rightNeiText = (TextView) this.findViewById(R.id.tv_base_right_nei);
        rightNeiImage = (ImageView) this.findViewById(R.id.iv_base_right_nei);
        LinearLayout llRightNei = (LinearLayout) this.findViewById(R.id.ll_base_right_nei);
        rightText = (TextView) this.findViewById(R.id.tv_base_right);
        ImageView rightImage = (ImageView) this.findViewById(R.id.iv_base_right);
        ImageView refreshImage = (ImageView) this.findViewById(R.id.iv_base_refresh);
        LinearLayout llRightNei1 = (LinearLayout) this.findViewById(R.id.ll_base_right_nei1);
        rightNei1Text = (TextView) this.findViewById(R.id.tv_base_right_nei1);
        ImageView rightNei1Image = (ImageView) this.findViewById(R.id.iv_base_right_nei1);

        backImage.setOnClickListener(new ClickDispatcher(this,9));


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
