/*
 * Binds each item_language row, putting the item's flag drawable into the flag image and its name
 * into the title text.
 */
package com.live.fox.ui.language;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.utils.ImageLoader;

import model.LanguageItem;

public class LanguageAdapter extends BaseQuickAdapter {

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item must be a LanguageItem; any other type fails this cast with a
        // ClassCastException.
        LanguageItem languageItem = (LanguageItem) item;
        ImageView flagView = baseViewHolder.getView(R.id.language_country_flag);
        ImageLoader.loadDrawable(getContext(), languageItem.flag, flagView);
        baseViewHolder.setText(R.id.language_country_title, languageItem.name);
    }
}
