/*
 * Shows a lottery bet received as a Serializable under "myTZResult", then looks for its draw.
 * loadDraw fetches page 0 of that game's draw history, and onDraw shows the numbers of the entry
 * whose expect equals the bet's. If the request fails or the period is not on that page, the
 * result view is left untouched.
 */
package com.live.fox.ui.mine.activity.gamerecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.data.entity.cp.UrlBuilder;

import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

/**
 * One lottery bet ("myTZResult" extra): game, period, amount and state, plus the draw of that
 * period once it is known.
 */
public class CaiDetailActivity extends BaseHeadActivity {

    public MyTouzuBean bet;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_detail);
        setTitleWithPadding(getString(R.string.bet_detail), true);
        // A missing extra gives null, and the screen closes before any field is read.
        bet = (MyTouzuBean) getIntent().getSerializableExtra("myTZResult");
        if (bet == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_lottery_name)).setText(bet.getChinese());
        ((TextView) findViewById(R.id.tv_expect)).setText(bet.getExpect());
        ((TextView) findViewById(R.id.tv_bet_amount)).setText(String.valueOf(bet.getBetAmount()));
        ((TextView) findViewById(R.id.tv_award_status)).setText(awardText(bet.getAwardStatus()));
        resultText = findViewById(R.id.tv_result);
        loadDraw();
    }

    /** 0 not drawn, 1 lost, 2 won, 3 draw. */
    public String awardText(int status) {
        // Any other value, 0 or for example 5, falls to the waiting text.
        switch (status) {
            case 1:
                return getString(R.string.award_lost);
            case 2:
                return getString(R.string.award_won);
            case 3:
                return getString(R.string.award_draw);
            default:
                return getString(R.string.award_waiting);
        }
    }

    /** Looks the period up in the game's draw history. */
    public void loadDraw() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("lotteryName", bet.getLotteryName());
        // Only the first page is requested; later pages are never searched.
        params.put("page", 0);
        BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName"),
                params, new JsonCallback<List<LsResult>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<LsResult> data) {
                        // Failures are silent: no toast is shown and the result view stays as it
                        // is.
                        if (code != 0 || data == null) {
                            return;
                        }
                        for (LsResult result : data) {
                            // TextUtils.equals treats two nulls as equal, so a bet without a
                            // period matches the first entry that also lacks one.
                            if (TextUtils.equals(result.getExpect(), bet.getExpect())) {
                                onDraw(result);
                                // The first match wins, and the rest of the list is skipped.
                                return;
                            }
                        }
                    }
                });
    }

    public void onDraw(LsResult result) {
        // A null list shows empty text. Otherwise the numbers are joined with a comma and a space,
        // so [3, 7, 1] shows as "3, 7, 1".
        resultText.setText(result.getLotteryResult() == null ? "" : TextUtils.join(", ", result.getLotteryResult()));
    }
}
