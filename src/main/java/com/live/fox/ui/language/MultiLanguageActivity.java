/*
 * Lists the app languages the user can choose from. onCreate sets up the header with a white
 * toolbar and a vertical RecyclerView with a LanguageAdapter and 10dp spacing. It then builds
 * three LanguageItem entries in a fixed order (Simplified Chinese, Vietnamese, Thai) and adds them
 * to the adapter. Taps go to a MultiClickListener created with this activity and 7.
 */
package com.live.fox.ui.language;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.MultiClickListener;
import com.live.fox.utils.StatusBarUtils;

import compat.ResourceHelper;

import decoration.SpaceItemDecoration;

import display.DensityUtils;

import java.util.ArrayList;

import model.LanguageItem;

public class MultiLanguageActivity extends BaseHeadActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);

        StatusBarUtils.setStatusBarMode(this, false);
        setTitleWithPadding(getString(R.string.language_choose), false);

        toolbar.setBackground(ResourceHelper.DrawableHelper.getDrawable(this, R.color.white));

        RecyclerView mRecyclerView = findViewById(R.id.multi_language_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        LanguageAdapter mAdapter = new LanguageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // dp2px turns the 10dp spacing into pixels for the current screen density, so the gap
        // scales with the device.
        int headerAndFooterSpacingValue = DensityUtils.dp2px(MultiLanguageActivity.this, 10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(headerAndFooterSpacingValue));

        LanguageItem countryChina = new LanguageItem();
        countryChina.flag = ResourceHelper.DrawableHelper.getDrawable(this, R.drawable.icon_flag_cn);
        countryChina.name = "简体中文";

        LanguageItem countryViet = new LanguageItem();
        countryViet.flag = ResourceHelper.DrawableHelper.getDrawable(this, R.drawable.icon_flag_vi);
        countryViet.name = "Tiếng Việt";

        LanguageItem countryThai = new LanguageItem();
        countryThai.flag = ResourceHelper.DrawableHelper.getDrawable(this, R.drawable.icon_flag_thi);
        countryThai.name = "ไทย";

        // List order sets row order: position 0 is Chinese, 1 is Vietnamese and 2 is Thai, and any
        // click handler keyed on position sees this order.
        ArrayList<LanguageItem> languageItems = new ArrayList<>();
        languageItems.add(countryChina);
        languageItems.add(countryViet);
        languageItems.add(countryThai);

        mAdapter.addData(languageItems);

        // Item clicks are passed to the MultiClickListener; this activity handles no clicks
        // itself.
        mAdapter.setOnItemClickListener(new MultiClickListener(this, 7));
    }
}
