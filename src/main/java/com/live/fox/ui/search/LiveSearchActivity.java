/*
 * Searches the live rooms by keyword and shows the hits in a two-column grid; a tapped hit opens
 * its room in PlayLiveActivity. The search button and the keyboard's search action both run
 * search(), which posts the trimmed keyword and, on success, refills the anchors list in place.
 * The adapter holds that same list, so clearing and refilling it, then calling
 * notifyDataSetChanged, is what redraws the grid. The click handler also reads the tapped anchor
 * from that list by position.
 */
package com.live.fox.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

/**
 * Search of the rooms now live (home search button); a result opens its room.
 */
public class LiveSearchActivity extends BaseActivity {

    public EditText keywordInput;
    public AnchorAdapter adapter;
    /**
     * Handed to the adapter as its data. Only its contents change, never the reference, so the
     * adapter and the click handler always see the same rows.
     */
    public final ArrayList<Anchor> anchors = new ArrayList<>();

    /**
     * Needs only a calling activity; the screen takes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveSearchActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_search);
        keywordInput = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Returning true consumes the search action; any other action falls through to the default
        // handling.
        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        RecyclerView recyclerView = findViewById(R.id.rv_search);
        // Two columns, so the hits fill row by row, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AnchorAdapter(anchors);
        // The position indexes anchors directly, which holds because the adapter was built on that
        // list.
        adapter.setOnItemClickListener((a, view, position) ->
                PlayLiveActivity.start(this, anchors.get(position)));
        recyclerView.setAdapter(adapter);
    }

    public void search() {
        // Surrounding spaces are dropped, so a keyword of only spaces counts as empty.
        String keyword = keywordInput.getText().toString().trim();
        // With no keyword the hint is shown as a toast and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            showToastTip(false, getString(R.string.search_hint));
            return;
        }
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("searchKey", keyword);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-client/live/search"), params,
                new JsonCallback<List<Anchor>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Anchor> data) {
                        // The loading dialog is closed before any branch, so it goes away on a
                        // failed code too.
                        dismissLoadingDialog();
                        // On a non-zero code the message is shown and the previous results stay on
                        // screen.
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        anchors.clear();
                        // A null list is treated like no hits: the grid empties and the empty view
                        // appears.
                        if (data != null) {
                            anchors.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        if (anchors.isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            hideEmptyView();
                        }
                    }
                });
    }

    public static final class AnchorAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {
        public AnchorAdapter(List<Anchor> data) {
            super(R.layout.item_live_search, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Anchor item) {
            holder.setText(R.id.tv_nickname, item.getNickname());
            // String.valueOf keeps the number from being taken as a string resource id by setText.
            holder.setText(R.id.tv_rq, String.valueOf(item.getRq()));
            ImageView cover = holder.getView(R.id.iv_cover);
            ImageLoader.loadImage(getContext(), item.getAvatar(), cover);
        }
    }
}
