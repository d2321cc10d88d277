/*
 * Binds Game objects to item_game rows by loading each game's image into the row's ImageView,
 * using the owning GameListDialog's activity as the loading context.
 */
package com.live.fox.ui.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Game;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class GameAdapter extends BaseQuickAdapter {

    public final GameListDialog fragment;

    public GameAdapter(GameListDialog dialog, ArrayList data) {
        super(
                R.layout.item_game,
                data
        );

        this.fragment = dialog;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The data list must hold only Game objects, or this cast throws ClassCastException.
        Game game = (Game) item;
        ImageView imageView = holder.getView(R.id.iv_);
        ImageLoader.load(fragment.getActivity(), game.getImage(), imageView);
    }
}
