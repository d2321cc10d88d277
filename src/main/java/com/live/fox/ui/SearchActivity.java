/*
 * The activity keeps one list, users, which the adapter shows and the other steps write to. Each
 * successful search clears and refills it. onActivityResult patches a single row of it in place.
 * clickPosition and clickedFans hold the row opened and its fan count at that time. They are read
 * back when request code 100 returns, so one row updates without a new search.
 */
package com.live.fox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

/**
 * User search by nickname or id. A tap opens the user's room when live, otherwise the profile
 * (MultiClickListener type 1); the follow button toggles following (type 0). When the profile
 * returns, the follow state and fan count of the tapped row are taken from its result.
 */
public class SearchActivity extends BaseActivity {

    public EditText keywordInput;
    public UserAdapter adapter;
    /**
     * The adapter gets this same list instance, so changing it and then notifying the adapter is
     * what updates the screen.
     */
    public final ArrayList<User> users = new ArrayList<>();
    /** Row last opened, refreshed from the profile's result. */
    public int clickPosition = -1;
    /** Fan count of that row when it was opened. */
    public int clickedFans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keywordInput = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Returning true for the search action uses up the event. Any other action returns false
        // and keeps the keyboard's default handling.
        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        RecyclerView recyclerView = findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAdapter(users);
        // Registering tv_follow as a child click view sends taps on it to the child listener (type
        // 0) rather than to the row listener (type 1).
        adapter.addChildClickViewIds(R.id.tv_follow);
        adapter.setOnItemChildClickListener(new MultiClickListener(this, 0));
        adapter.setOnItemClickListener(new MultiClickListener(this, 1));
        recyclerView.setAdapter(adapter);
    }

    public void search() {
        String keyword = keywordInput.getText().toString().trim();
        // An empty keyword shows the hint as a toast and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            showToastTip(false, getString(R.string.search_hint));
            return;
        }
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("searchKey", keyword);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/search"), params,
                new JsonCallback<List<User>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<User> data) {
                        dismissLoadingDialog();
                        // On a non-zero code the earlier results stay in the list.
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        users.clear();
                        // A null list counts as no results, so the list is emptied and the empty
                        // view is shown.
                        if (data != null) {
                            users.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        if (users.isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            hideEmptyView();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check guards against a newer search having replaced the list. For example, if
        // clickPosition is 5 and the new search returned 3 rows, the result is ignored.
        if (requestCode == 100 && data != null && clickPosition >= 0 && clickPosition < users.size()) {
            User user = users.get(clickPosition);
            // A missing extra keeps the row's current follow state, and a missing fan count falls
            // back to clickedFans.
            user.setFollow(data.getBooleanExtra("isFollow", user.isFollow()));
            user.setFans(data.getIntExtra("fans", clickedFans));
            adapter.notifyItemChanged(clickPosition);
        }
    }

    public static final class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
        public UserAdapter(List<User> data) {
            super(R.layout.item_search_user, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, User item) {
            holder.setText(R.id.tv_nickname, item.getNickname());
            holder.setText(R.id.tv_id, "ID: " + item.getUid());
            holder.setText(R.id.tv_fans, String.valueOf(item.getFans()));
            // The same view shows either the followed text or the follow text, taken from isFollow
            // on each bind.
            holder.setText(R.id.tv_follow, item.isFollow() ? R.string.followed : R.string.follow);
            ImageView avatar = holder.getView(R.id.iv_avatar);
            ImageLoader.loadAvatar(getContext(), item.getAvatar(), avatar);
        }
    }
}
