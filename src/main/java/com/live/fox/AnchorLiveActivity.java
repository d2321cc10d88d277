/*
 * Drives one start/stop cycle of a broadcast. onCreate binds the title field, state label and two
 * buttons, and showState derives every control from whether live is set. startLive posts the
 * trimmed title and, on code 0 with a body, keeps the returned Anchor and its ids before
 * redrawing. stopLive sends the current user's uid and the live id, clears the saved ids and live,
 * then passes the parsed figures to the finish screen and closes. Each request shows a loading
 * dialog that its callback dismisses first.
 */
package com.live.fox;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.SpUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;
import app.net2.ColumnRequests;

/**
 * Hosts the anchor's live screen: the anchor names the room and starts the show, which the room
 * lists then carry; stopping it opens {@link LiveFinishActivity} with the server's figures. While a
 * show runs its ids stay under "liveforanchor", which the main screen uses to stop a show left over.
 */
public class AnchorLiveActivity extends BaseActivity {
    public  final static int DEFAULT_CODE = 0;
    private List< Object > mPopViewList = new ArrayList< Object >();
    public EditText titleInput;
    public TextView stateText;
    public View startButton;
    public View stopButton;
    /** The running show, or null before it starts. */
    public Anchor live;

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_anchor );
        titleInput = findViewById(R.id.et_live_title);
        stateText = findViewById(R.id.tv_live_state);
        startButton = findViewById(R.id.btn_start_live);
        stopButton = findViewById(R.id.btn_stop_live);
        startButton.setOnClickListener(v -> startLive());
        stopButton.setOnClickListener(v -> stopLive());
        showState();
    }

    /**
     * The one place that maps live to the UI. With live null the title is editable, only start
     * shows and the off-air text appears; once set, the title locks, only stop shows and the label
     * includes the live id. Call it after every change to live.
     */
    public void showState() {
        boolean onAir = live != null;
        titleInput.setEnabled(!onAir);
        startButton.setVisibility(onAir ? View.GONE : View.VISIBLE);
        stopButton.setVisibility(onAir ? View.VISIBLE : View.GONE);
        stateText.setText(onAir ? getString(R.string.anchor_on_air, live.getLiveId()) : getString(R.string.anchor_off_air));
    }

    public void startLive() {
        // The title is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        String title = titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToastTip(false, getString(R.string.anchor_title_empty));
            return;
        }
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("title", title);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-client/live/start"), params,
                new JsonCallback<Anchor>() {
                    @Override
                    public void onSuccess(int code, String msg, Anchor data) {
                        dismissLoadingDialog();
                        // A non-zero code or a missing body leaves live null, so the screen stays
                        // off air and the server message is shown.
                        if (code != 0 || data == null) {
                            showToastTip(false, msg);
                            return;
                        }
                        live = data;
                        // The ids are written as strings before showState runs, so they are stored
                        // by the time the screen shows on air.
                        SpUtils sp = SpUtils.getInstance("liveforanchor");
                        sp.putString("anchorId", String.valueOf(data.getAnchorId()));
                        sp.putString("liveId", String.valueOf(data.getLiveId()));
                        showState();
                    }
                });
    }

    public void stopLive() {
        // Returns early when no show is running, so neither the stop button nor the back handler
        // sends a request without a live id.
        if (live == null) return;
        showLoadingDialog();
        ColumnRequests.stopLive(UserManager.getInstance().getUser().getUid(), live.getLiveId(), new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 0 || data == null) {
                    showToastTip(false, msg);
                    return;
                }
                // Store and field are cleared before leaving, so nothing still reads as running
                // once the finish screen opens.
                SpUtils.getInstance("liveforanchor").clear();
                live = null;
                Intent intent = new Intent(AnchorLiveActivity.this, LiveFinishActivity.class);
                try {
                    // Figures are read with opt methods, so a missing key gives 0, or NaN for
                    // income. A body that is not JSON is logged and the finish screen still opens
                    // with whatever extras were already set.
                    JSONObject json = new JSONObject(data);
                    intent.putExtra("liveTime", json.optLong("liveTime"));
                    intent.putExtra("audience", json.optLong("audience"));
                    intent.putExtra("income", json.optDouble("income"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // leaving the screen ends a running show first
        if (live != null) {
            // stopLive finishes the activity itself only on success; on a failed stop the screen
            // stays and live is kept.
            stopLive();
        } else {
            super.onBackPressed();
        }
    }
}
