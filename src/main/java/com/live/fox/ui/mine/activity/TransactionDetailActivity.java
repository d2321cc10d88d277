/*
 * Shows one asset record and lets its transaction number be copied. The record is parsed with Gson
 * into the same bean type that the record list uses, and the screen closes at once if nothing
 * parses. isIncrease 1 gives a leading "+" on the amount and any other value gives "-". gmtCreate
 * is read as epoch milliseconds and formatted with Locale.US. copyText is public so the click
 * handler on tv_copy, which is handed this activity, can reach it.
 */
package com.live.fox.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;
import com.live.fox.ui.live.ClickDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One asset record ("record" extra, as JSON): kind, amount, status, time and the transaction
 * number, which can be copied (ClickDispatcher type 5).
 */
public class TransactionDetailActivity extends BaseHeadActivity {

    public HyCkRecordBean.CenterUserAssetsPlusVOSBean record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        setTitleWithPadding(getString(R.string.transaction_detail), true);
        // Gson returns null for a null or empty string, which is what a missing extra yields, so
        // that case ends up in the check below.
        record = new Gson().fromJson(getIntent().getStringExtra("record"), HyCkRecordBean.CenterUserAssetsPlusVOSBean.class);
        // Every line below reads record fields, so this exit has to come first.
        if (record == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_detail_name)).setText(record.name);
        ((TextView) findViewById(R.id.tv_detail_amount)).setText((record.isIncrease == 1 ? "+" : "-") + record.goldCoin);
        ((TextView) findViewById(R.id.tv_detail_status)).setText(record.statusName);
        ((TextView) findViewById(R.id.tv_detail_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(record.gmtCreate)));
        ((TextView) findViewById(R.id.tv_detail_trn)).setText(record.trn);
        findViewById(R.id.tv_copy).setOnClickListener(new ClickDispatcher(this, 5));
    }

    /**
     * "trn" is only the clip's label; the copied content is the argument.
     */
    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("trn", text));
        showToastTip(true, getString(R.string.copySuccess));
    }
}
