/*
 * Builds one GameTypeBean per GameModel detail, in list order, copying its id, icon, name, detail
 * and type. It also finds the index of the requested game, then starts LotteryBetActivity with the
 * whole list and that index as extras.
 */
package gamelist;

import android.content.Context;
import android.content.Intent;

import com.live.fox.data.entity.xusdt.GameTypeBean;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.ArrayList;
import java.util.List;

import app.state.AppState;
import live.kotlin.code.entity.GameModel;

/**
 * Opens the full lottery bet screen with every lottery of the tapped list, on the tapped one.
 */
public final class GameListNavigator {

    private GameListNavigator() {
    }

    public static void open(Context context, String gameId, List<GameModel.GameCenterDetail> games) {
        // A null context or a null or empty list returns without starting anything.
        if (context == null || games == null || games.isEmpty()) return;
        ArrayList<GameTypeBean> list = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < games.size(); i++) {
            GameModel.GameCenterDetail game = games.get(i);
            GameTypeBean bean = new GameTypeBean(game.getGameId(), game.getIcon(), game.getName(), game.getDetail());
            bean.gameType = game.getType();
            list.add(bean);
            // When no id matches, position stays 0 and the first lottery opens; when several
            // match, the last wins, e.g. ids a, b, b with gameId b gives 2.
            if (game.getGameId().equals(gameId)) position = i;
        }
        AppState.rankOpened = true;
        Intent intent = new Intent(context, LotteryBetActivity.class);
        intent.putExtra("lottery game list", list);
        intent.putExtra("Lottery Bet position", position);
        context.startActivity(intent);
    }
}
