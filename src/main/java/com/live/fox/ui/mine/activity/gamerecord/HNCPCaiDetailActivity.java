package com.live.fox.ui.mine.activity.gamerecord;

import android.os.Bundle;
import android.view.View;

import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.ui.live.ClickDispatcher;

import java.util.List;

/**
 * Bet detail of the Hanoi lottery (yn_hncp): as {@link CaiDetailActivity}, plus the full prize
 * table of the draw (27 numbers) in a popup under {@link #popupAnchor} (ClickDispatcher type 6).
 */
public class HNCPCaiDetailActivity extends CaiDetailActivity {

    /** The 27 drawn numbers, special prize first; null until the draw is known. */
    public List<Integer> resultNumbers;
    public View popupAnchor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same tv_result the base class fills. It is looked up after super.onCreate,
        // which sets the layout.
        popupAnchor = findViewById(R.id.tv_result);
        popupAnchor.setOnClickListener(new ClickDispatcher(this, 6));
    }

    @Override
    public void onDraw(LsResult result) {
        super.onDraw(result);
        // The base text is set first. resultNumbers stays null when the draw carries no numbers,
        // as the base class allows.
        resultNumbers = result.getLotteryResult();
    }
}
