/*
 * Lists every lottery game from the config service in a three-column grid and opens the bet page
 * for the one tapped. onCreate fetches the list once with a GET carrying the common headers,
 * filters it and keeps it in games, which is also the adapter's data. A tapped position is
 * therefore an index into the same list sent to the bet page.
 */
package com.live.fox.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.GameTypeBean;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.utils.ImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * All lottery games (config cp/listNew) in a grid; a game opens its bet page with the whole list,
 * so the bet page's drawer can switch between them.
 */
public class AllGameActivity extends BaseHeadActivity {

    /**
     * Shared with the adapter: clearing and refilling it and then notifying redraws the grid.
     */
    public final ArrayList<GameTypeBean> games = new ArrayList<>();
    public GameAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        setTitleWithPadding(getString(R.string.all_games), true);
        RecyclerView recyclerView = findViewById(R.id.rv_games);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GameAdapter(games);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, LotteryBetActivity.class);
            // Position and list go together so the bet page can open on this game and still switch
            // to the others.
            intent.putExtra("Lottery Bet position", position);
            intent.putExtra("lottery game list", games);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        showLoadingDialog();
        // A GET with the common headers, as the lottery hall loads the same list.
        GetRequest request = OkGo.get(ApiConfig.getBaseUrl() + "/config-client/config/cp/listNew");
        request.headers(BaseRequest.buildHeaders());
        request.execute(new JsonCallback<List<GameTypeBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<GameTypeBean> data) {
                dismissLoadingDialog();
                // On a non-zero code the previous list and grid stay as they were; the loading
                // dialog is already closed.
                if (code != 0) {
                    showToastTip(false, msg);
                    return;
                }
                games.clear();
                // Null data leaves the grid empty. Filtering happens before any position is handed
                // out, so positions and games line up.
                if (data != null) {
                    for (GameTypeBean game : data) {
                        if (!"allgame".equals(game.name)) games.add(game); // the entry that opens this page
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static final class GameAdapter extends BaseQuickAdapter<GameTypeBean, BaseViewHolder> {
        public GameAdapter(List<GameTypeBean> data) {
            super(R.layout.item_all_game, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GameTypeBean item) {
            holder.setText(R.id.tv_game_name, item.chinese);
            ImageView icon = holder.getView(R.id.iv_game_icon);
            ImageLoader.loadImage(getContext(), item.icon, icon);
        }
    }
}
