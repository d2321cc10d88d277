/*
 * Loads a family's anchors page by page from the record/anchor/list endpoint and shows them in a
 * pull-to-refresh list. onViewCreated wires the search box, the list and the refresh callbacks,
 * then loads the first page. Each load sends the family uid, the page index and the trimmed search
 * text. A refresh or a search resets to page 0 and replaces the rows, while load more advances the
 * page and appends. The fields page, searchInput and refreshLayout are shared between these loads
 * and their network callbacks.
 */
package anchor;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BaseFragment2;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import app.ui.events.EditorActionListener;

/**
 * Anchors of a family (argument "uid") with a nickname search; a tap opens the anchor's room, or
 * the profile when the anchor is not live (MultiClickListener type 5).
 */
public class AnchorListFragment extends BaseFragment2 {

    /**
     * Family id sent with every request; it stays 0 when the fragment has no arguments or no "uid"
     * entry.
     */
    public long uid;
    /**
     * Index of the last page requested: 0 after a refresh, then 1, 2, … with each load more.
     */
    public int page = 0;
    public EditText searchInput;
    public SmartRefreshLayout refreshLayout;

    public final BaseQuickAdapter<Anchor, BaseViewHolder> adapter =
            new BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.item_anchor_list) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Anchor item) {
                    // The anchor id is turned into text with String.valueOf before it is shown.
                    holder.setText(R.id.tv_anchor_name, item.getNickname());
                    holder.setText(R.id.tv_anchor_id, String.valueOf(item.getAnchorId()));
                    ImageView avatar = holder.getView(R.id.iv_anchor_avatar);
                    ImageLoader.loadImage(getContext(), item.getAvatar(), avatar);
                }
            };

    public AnchorListFragment() {
        // Hands the list layout to the base class, which is expected to inflate it before
        // onViewCreated reads its views.
        super(R.layout.fragment_anchor_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uid = getArguments() == null ? 0 : getArguments().getLong("uid", 0);
        searchInput = view.findViewById(R.id.et_anchor_search);
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 1));
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        RecyclerView list = view.findViewById(R.id.refresh_merge_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiClickListener(this, 5));
        // The refresh listener is assigned straight to the layout's field instead of being set
        // through a setter.
        refreshLayout.mRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout layout) {
                load(true);
            }
        };
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                load(false);
            }
        });
        // The first page is requested as soon as the views are wired, without waiting for a pull.
        load(true);
    }

    /** Searches the typed nickname from the first page. */
    public void search() {
        // Reuses the refresh path, so the current text in searchInput is read when the request is
        // built and the list is replaced.
        load(true);
    }

    /** Opens the anchor: the room when live, otherwise the profile. */
    public void openRoom(Anchor anchor, boolean fromList) {
        // A non-zero live id picks the room; a live id of 0 sends the user to the profile of
        // anchorId.
        if (anchor.getLiveId() != 0) {
            PlayLiveActivity.start(requireActivity(), anchor);
        } else {
            UserDetailActivity.start(requireActivity(), anchor.getAnchorId());
        }
    }

    private void load(boolean refresh) {
        // Example: after a refresh page is 0, and two load-more pulls request pages 1 and then 2.
        page = refresh ? 0 : page + 1;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        params.put("page", page);
        // Surrounding spaces are trimmed, so an empty box or a box of only spaces sends "".
        params.put("nickname", searchInput.getText().toString().trim());
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/live-client/live/record/anchor/list", params,
                new JsonCallback<ZbjlBean>() {
                    @Override
                    public void onSuccess(int code, String msg, ZbjlBean data) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // here keeps it from touching views that are gone.
                        if (!isAdded()) return;
                        // The indicator is stopped before the result code is checked, so it also
                        // ends on a failed request.
                        if (refresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                        // On an error code the message is shown and the current rows stay as they
                        // are.
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // Each server row becomes an Anchor, and the row's uid fills both anchorId
                        // and uid; a null body or a null row list gives an empty list.
                        List<Anchor> anchors = new ArrayList<>();
                        if (data != null && data.getJsons() != null) {
                            for (ZbjlBean.JsonsBean row : data.getJsons()) {
                                Anchor anchor = new Anchor();
                                anchor.setAnchorId(row.getUid());
                                anchor.setUid(row.getUid());
                                anchor.setNickname(row.getNickname());
                                anchor.setAvatar(row.getAvatar());
                                anchors.add(anchor);
                            }
                        }
                        // A refresh replaces all rows, while load more appends the new page to the
                        // rows already shown.
                        if (refresh) adapter.setList(anchors); else adapter.addData(anchors);
                        // A page of fewer than 10 rows is taken as the last one; for example, 7
                        // rows turns off further load more.
                        if (anchors.size() < 10) refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
    }
}
