/*
 * Shows one ranking tab: a row of subtitle chips, a three-slot podium and a list of the remaining
 * entries, each with follow buttons. onCreate reads the tab's config from the arguments,
 * onCreateView wires the views and calls initData, and a chip tap through TitleClickListener
 * re-runs initData for the chosen subtitle. initData serves lists from rankCache keyed by period
 * code and config id, or posts a rank-detail request whose callback fills the cache and binds the
 * results. Follow taps post to the follow endpoint and flip the local flag on success; onPause
 * snapshots the podium into the arguments and onSaveInstanceState rebinds from it.
 */
package app.rank;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.ItemClickDispatcher;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.rank.rank2.RanTitlesAdapter;
import com.live.fox.ui.rank.rank2.RankListAdapter;
import com.live.fox.ui.svga.AdmissionManager;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;
import com.live.fox.data.entity.cp.UrlBuilder;

public class RankTabsFragment extends BaseFragment2 implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Subtitle entries of this tab, read from the "data" argument in onCreate; each supplies the
     * period code and config id for one ranking request.
     */
    public List<RankConfigBean.ChildrenDTO> children;

    /**
     * List currently shown: entries 0 to 2 fill the podium and the rest go to listAdapter;
     * toggleFollow, onClick and onPause index into it.
     */
    public List<Rank> rankList;
    /**
     * Position in children of the checked subtitle; initData reads it and TitleClickListener
     * updates it on taps.
     */
    public int selectedIndex = DEFAULT_INDEX;
    public SVGAImageView svgaRank1, svgaRank2, svgaRank3;
    public SmartRefreshLayout refreshLayout;
    public RankListAdapter listAdapter;

    /**
     * Podium views indexed by slot 0, 1, 2, filled in onCreateView and bound by bindRankItem.
     */
    public final View[] bgViews = new View[3];
    public final SVGAImageView[] svgViews = new SVGAImageView[3];
    public final ShapeableImageView[] avatarViews = new ShapeableImageView[3];
    public final ImageView[] onlineViews = new ImageView[3];
    public final TextView[] nameViews = new TextView[3];
    public final TextView[] infoViews = new TextView[3];
    public final TextView[] rankValueViews = new TextView[3];
    public final TextView[] focusViews = new TextView[3];

    // 缓存数据
    public final HashMap<String, List<Rank>> rankCache = new HashMap<>();

    /** Empties the list below the podium, so a reload starts from a clean list. */
    public final void resetAdapter() {
        listAdapter.setNewData(null);
    }

    /**
     * Looks up the cached animation file for the given user and, if it exists, parses it and plays
     * it on the view; with no file the view is left as it is. Parsing completes later, so the
     * completion checks again that the fragment is still attached before touching the view.
     */
    public final void playSvgAvatar(SVGAImageView svgIv, User user) {
        try {
            AdmissionManager mAdmissionManager = AdmissionManager.getInstance();
            File svgaFile = mAdmissionManager.getCacheFile(user);
            if (svgaFile.exists()) {
                BufferedInputStream is = new BufferedInputStream(new FileInputStream(svgaFile));
                // requireActivity throws once the fragment is detached, so stop before building
                // the parser.
                if (!isAdded()) return;
                SVGAParser svgaParser = new SVGAParser(requireActivity());
                svgaParser.decodeFromInputStream(is, svgaFile.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        Log.e("playSvg", "onError: ");
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Log.e("playSvg", "onComplete: " + user.getAvatar());
                        if (!RankTabsFragment.this.isAdded()) return;
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgIv.setImageDrawable(drawable);
                        svgIv.e();
                        svgIv.f(1);
                    }
                }, true, null, null);
            }
        } catch (FileNotFoundException e) {
            // An opening failure is only printed; the view keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * Follows or unfollows the entry at podium slot selectPosition; with no list or a slot beyond
     * its size nothing happens. FollowCallback flips the local flag and rebinds the slot on
     * success, and hides loading when the request finishes.
     */
    public final void toggleFollow(int selectPosition) {
        if (rankList == null) return;
        if (rankList.size() <= selectPosition) return;
        // 展示进度条
        showLoading();
        Rank rank = rankList.get(selectPosition);
        long targetId = rank.getUid();
        // The request carries the wanted new state, the inverse of the current flag: an entry
        // already followed sends false.
        boolean isFollow = !rank.isFollow();
        JsonCallback followCallback = new FollowCallback(selectPosition, rank, this);
        String url = UrlBuilder.appendPath(new StringBuilder(), "/center-client/live/follow");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("targetId", targetId);
        params.put("isFollow", isFollow);
        BaseRequest.post("", url, params, followCallback);
    }
    /**
     * Loads the selected subtitle's ranking. The three podium animations are restarted first; the
     * list then comes from rankCache when present and non-empty, bound at once, or from the
     * rank-detail endpoint, bound in the success callback.
     */
    public final void initData() {
        if (!isAdded()) return;
        // Slots get users with levels -1, -2 and -3, the same values bindRankItem derives as
        // -(slot + 1).
        User u1 = new User();
        u1.setLevel(-1);
        playSvgAvatar(svgaRank1, u1);
        User u2 = new User();
        u2.setLevel(-2);
        playSvgAvatar(svgaRank2, u2);
        User u3 = new User();
        u3.setLevel(-3);
        playSvgAvatar(svgaRank3, u3);
        String periodCode = children.get(selectedIndex).getRankPeriodCode();
        int configRankId = children.get(selectedIndex).getConfigRankId();
        // An empty period code stops here, after the animations but before any cache lookup or
        // request.
        if (TextUtils.isEmpty(periodCode)) return;
        // The key joins period code and config id with a comma: period "1" with config 5 gives
        // "1,5".
        List<Rank> list = rankCache.get(periodCode + "," + configRankId);
        rankList = list;
        // An empty cached list counts as a miss and is requested again.
        if (rankList == null || rankList.size() == 0) {
            // The period code must parse as an integer, since it is sent as rankType; the config
            // id goes as type.
            int period = Integer.parseInt(periodCode);
            JsonCallback<List<Rank>> profileCallback = new JsonCallback<List<Rank>>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Ends loading and the refresh spinner for the request path; the cache path
                    // below does this itself.
                    hideLoading();
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onSuccess(int code, String msg, List<Rank> mList) {
                    // The key comes from the requested period, so a title change during the
                    // request files the result under that period and skips binding it.
                    String key = periodCode + "," + configRankId;
                    // A null or empty result stored here is still requested again next time,
                    // because of the emptiness check above.
                    rankCache.put(key, mList);
                    if (!key.equals(children.get(selectedIndex).getRankPeriodCode() + "," + children.get(selectedIndex).getConfigRankId())) return;
                    rankList = mList;
                    // Missing slots stay null so bindRankItem hides them: a list of two fills
                    // slots 0 and 1 and hides slot 2.
                    Rank rank1 = null, rank2 = null, rank3 = null;
                    if (mList != null && mList.size() > 0) {
                        rank1 = mList.get(0);
                    }
                    if (mList != null && mList.size() > 1) {
                        rank2 = mList.get(1);
                    }
                    if (mList != null && mList.size() > 2) {
                        rank3 = mList.get(2);
                    }
                    bindRankItem(0, rank1);
                    bindRankItem(1, rank2);
                    bindRankItem(2, rank3);
                    // Only entries past the podium reach the list: five entries give subList(3,
                    // 5), two rows; three or fewer give no rows.
                    listAdapter.setNewData(mList != null && mList.size() > 3 ? mList.subList(3, mList.size()) : null);
                }
            };

            String url = UrlBuilder.appendPath(new StringBuilder(), "/fuse-client/rank/rank/detail");
            HashMap<String, Object> params = BaseRequest.buildParams();
            params.put("type", configRankId);
            params.put("rankType", period);
            BaseRequest.post("", url, params, profileCallback);
        } else {
            // The size check above guarantees index 0 exists here; slots 1 and 2 depend on the
            // list size.
            bindRankItem(0, rankList.get(0));
            bindRankItem(1, rankList.size() > 1 ? rankList.get(1) : null);
            bindRankItem(2, rankList.size() > 2 ? rankList.get(2) : null);
            listAdapter.setNewData(rankList == null || rankList.size() <= 3 ? null : rankList.subList(3, rankList.size()));
            hideLoading();
            refreshLayout.finishRefresh();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Tapping the animation or the avatar of a slot opens that entry, if the list is long
        // enough to have it; the follow buttons toggle the same slots.
        switch (v.getId()) {
            case R.id.svg_1:
            case R.id.iv_anchor_1:
                if (rankList != null && rankList.size() > 0) {
                    enterRoom(rankList.get(0));
                }
                break;
            case R.id.svg_2:
            case R.id.iv_anchor_2:
                if (rankList != null && rankList.size() > 1) {
                    enterRoom(rankList.get(1));
                }
                break;
            case R.id.svg_3:
            case R.id.iv_anchor_3:
                if (rankList != null && rankList.size() > 2) {
                    enterRoom(rankList.get(2));
                }
                break;
            case R.id.iv_anchor_focus_1:
                toggleFollow(0);
                break;
            case R.id.iv_anchor_focus_2:
                toggleFollow(1);
                break;
            case R.id.iv_anchor_focus_3:
                toggleFollow(2);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The config bean that RankTabsCallback put under "data".
            RankConfigBean title = (RankConfigBean) getArguments().getSerializable("data");
            if (title != null) {
                children = title.getChildren();
                if (children != null && children.size() > 0) {
                    // Marks the first subtitle checked so the chips agree with selectedIndex
                    // starting at DEFAULT_INDEX.
                    children.get(0).setCheck(true);
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rank_list_2, container, false);
        // The chip adapter is built over the same children list that TitleClickListener updates,
        // so check changes show after its notifyDataSetChanged.
        RecyclerView rvTitles = root.findViewById(R.id.rv_fragment_titles);
        RanTitlesAdapter titlesAdapter = new RanTitlesAdapter(children);
        rvTitles.setAdapter(titlesAdapter);
        RecyclerView rvList = root.findViewById(R.id.rv_fragment_list);
        listAdapter = new RankListAdapter();
        // Registers the row's follow button so taps on it reach the child click listener below.
        listAdapter.addChildClickViewIds(R.id.ivItemRankFocus);
        rvList.setAdapter(listAdapter);
        // 标题集合点击事件
        titlesAdapter.setOnItemClickListener(new TitleClickListener(this, titlesAdapter));
        // 排行条目点击
        listAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 13));
        // 关注
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow from a list row: position counts within the adapter's data, the entries
                // after the podium, so the row is refreshed with notifyItemChanged rather than
                // bindRankItem.
                RankTabsFragment.this.showLoading();
                Rank rank = (Rank) adapter.getData().get(position);
                long targetId = rank.getUid();
                // Sends the inverse of the current flag, as toggleFollow does.
                boolean isFollow = !rank.isFollow();
                final int selectPosition = position;
                JsonCallback<String> followCallback = new JsonCallback<String>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        RankTabsFragment.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        if (result != null) {
                            LogUtils2.log("follow result : " + result);
                        }
                        // As in FollowCallback, success needs code 0 and a non-null body, and only
                        // then is the flag flipped.
                        if (code == 0 && result != null) {
                            rank.setFollow(!rank.isFollow());
                            listAdapter.notifyItemChanged(selectPosition);
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                };
                String url = UrlBuilder.appendPath(new StringBuilder(), "/center-client/live/follow");
                HashMap<String, Object> params = BaseRequest.buildParams();
                params.put("targetId", targetId);
                params.put("isFollow", isFollow);
                BaseRequest.post("", url, params, followCallback);
            }
        });
        // Slot arrays are filled in order 0, 1, 2 to match podium ranks; the svgaRank fields and
        // svgViews hold the same views.
        svgaRank1 = root.findViewById(R.id.svg_1);
        bgViews[0] = root.findViewById(R.id.v_bg_1);
        svgViews[0] = svgaRank1;
        avatarViews[0] = root.findViewById(R.id.iv_anchor_1);
        onlineViews[0] = root.findViewById(R.id.iv_anchor_online_1);
        nameViews[0] = root.findViewById(R.id.tv_anchor_name_1);
        infoViews[0] = root.findViewById(R.id.tv_anchor_info_1);
        rankValueViews[0] = root.findViewById(R.id.tv_anchor_rank_value_1);
        focusViews[0] = root.findViewById(R.id.iv_anchor_focus_1);
        svgaRank2 = root.findViewById(R.id.svg_2);
        bgViews[1] = root.findViewById(R.id.v_bg_2);
        svgViews[1] = svgaRank2;
        avatarViews[1] = root.findViewById(R.id.iv_anchor_2);
        onlineViews[1] = root.findViewById(R.id.iv_anchor_online_2);
        nameViews[1] = root.findViewById(R.id.tv_anchor_name_2);
        infoViews[1] = root.findViewById(R.id.tv_anchor_info_2);
        rankValueViews[1] = root.findViewById(R.id.tv_anchor_rank_value_2);
        focusViews[1] = root.findViewById(R.id.iv_anchor_focus_2);
        svgaRank3 = root.findViewById(R.id.svg_3);
        bgViews[2] = root.findViewById(R.id.v_bg_3);
        svgViews[2] = svgaRank3;
        avatarViews[2] = root.findViewById(R.id.iv_anchor_3);
        onlineViews[2] = root.findViewById(R.id.iv_anchor_online_3);
        nameViews[2] = root.findViewById(R.id.tv_anchor_name_3);
        infoViews[2] = root.findViewById(R.id.tv_anchor_info_3);
        rankValueViews[2] = root.findViewById(R.id.tv_anchor_rank_value_3);
        focusViews[2] = root.findViewById(R.id.iv_anchor_focus_3);
        // All slot views route to onClick, which picks the slot from the view id.
        svgaRank1.setOnClickListener(this);
        svgaRank2.setOnClickListener(this);
        svgaRank3.setOnClickListener(this);
        avatarViews[0].setOnClickListener(this);
        avatarViews[1].setOnClickListener(this);
        avatarViews[2].setOnClickListener(this);
        focusViews[0].setOnClickListener(this);
        focusViews[1].setOnClickListener(this);
        focusViews[2].setOnClickListener(this);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled; initData fetches the whole ranking in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.mRefreshListener = new LoginActionDispatcher(this, 12);
        rvTitles.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Loading is shown before initData, whose cache path or request callback hides it; the
        // views above must exist first because initData binds them.
        showLoading();
        initData();

        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Snapshots the top three entries into the arguments as rank1 to rank3, null for empty
        // slots, for onSaveInstanceState to rebind.
        if (rankList != null && getArguments() != null) {
            getArguments().putSerializable("rank1", rankList.size() > 0 ? rankList.get(0) : null);
            getArguments().putSerializable("rank2", rankList != null && rankList.size() > 1 ? rankList.get(1) : null);
            getArguments().putSerializable("rank3", rankList != null && rankList.size() > 2 ? rankList.get(2) : null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Rebinds the podium from the rank1 to rank3 snapshot taken in onPause; a key with no
        // value gives null and hides that slot.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Rank rank1 = (Rank) bundle.getSerializable("rank1");
            Rank rank2 = (Rank) bundle.getSerializable("rank2");
            Rank rank3 = (Rank) bundle.getSerializable("rank3");
            bindRankItem(0, rank1);
            bindRankItem(1, rank2);
            bindRankItem(2, rank3);
        }
    }

    /**
     * Opens an entry: a non-zero rankHidden does nothing, a live id of 0 opens the user's profile,
     * and any other live id opens the live room.
     */
    public final void enterRoom(Rank rank) {
        if (rank.getRankHidden() != 0) return;
        if (rank.getLiveId() == 0) {
            UserDetailActivity.start(requireActivity(), rank.getUid());
        } else {
            // The live screen takes an Anchor, so the fields it needs are copied over from the
            // rank entry.
            Anchor anchor = new Anchor();
            anchor.setAnchorId(rank.getAnchorId());
            anchor.setNickname(rank.getNickname());
            anchor.setAvatar(rank.getAvatar());
            anchor.setSignature(rank.getSignature());
            anchor.setLiveId(rank.getLiveId());
            anchor.setType(rank.getType());
            anchor.setPrice(rank.getPrice());
            anchor.setPking(rank.isPking());
            anchor.setRq(rank.getRq());
            anchor.setToy(rank.getToy());
            PlayLiveActivity.start(requireActivity(), anchor);
        }
    }

    /**
     * Fills podium slot i, 0 to 2, from rank, or hides the slot and clears its avatar and text
     * when rank is null. Callers must pass a slot in range, since the view arrays have three
     * entries.
     */
    public final void bindRankItem(int i, Rank rank) {
        // Views and getString need an attached fragment, and request callbacks can arrive after
        // detach.
        if (!isAdded()) return;
        if (rank == null) {
            bgViews[i].setVisibility(View.INVISIBLE);
            svgViews[i].setVisibility(View.INVISIBLE);
            avatarViews[i].setVisibility(View.INVISIBLE);
            onlineViews[i].setVisibility(View.INVISIBLE);
            nameViews[i].setVisibility(View.INVISIBLE);
            infoViews[i].setVisibility(View.INVISIBLE);
            rankValueViews[i].setVisibility(View.INVISIBLE);
            focusViews[i].setVisibility(View.INVISIBLE);
            avatarViews[i].setImageResource(R.drawable.img_default);
            // The online badge ends GONE, overriding the INVISIBLE set above, so it takes no
            // space.
            onlineViews[i].setVisibility(View.GONE);
            nameViews[i].setText("");
            infoViews[i].setText("");
            rankValueViews[i].setText("");
        } else {
            bgViews[i].setVisibility(View.VISIBLE);
            svgViews[i].setVisibility(View.VISIBLE);
            User u1 = new User();
            // Slot 0 gets level -1, slot 1 gets -2 and slot 2 gets -3, as in initData.
            u1.setLevel(-(i + 1));
            playSvgAvatar(svgViews[i], u1);
            avatarViews[i].setVisibility(View.VISIBLE);
            nameViews[i].setVisibility(View.VISIBLE);
            infoViews[i].setVisibility(View.VISIBLE);
            rankValueViews[i].setVisibility(View.VISIBLE);
            // A rankHidden of 0 shows the real avatar and name; any other value shows the
            // placeholder avatar and the mysterious-name text.
            if (rank.getRankHidden() == 0) {
                ImageLoader.loadImage(requireActivity(), rank.getAvatar(), avatarViews[i]);
                nameViews[i].setText(rank.getNickname());
            } else {
                avatarViews[i].setImageResource(R.drawable.ic_shenmi);
                nameViews[i].setText(getString(com.live.bw.R.string.mysteriousMan));
            }
            // With a live id of 0 the online badge is removed; enterRoom uses the same test to
            // choose the profile over the live room.
            if (rank.getLiveId() == 0) {
                onlineViews[i].setVisibility(View.GONE);
            } else {
                onlineViews[i].setVisibility(View.VISIBLE);
                ImageLoader.loadImageRes(requireActivity(), R.drawable.rank_online, onlineViews[i]);
            }
            infoViews[i].setText(ChatSpanUtils.buildRankSpan(rank, requireActivity()));
            rankValueViews[i].setText(FileUtils.formatNumber(rank.getRankValue()));
            // The follow button shows unless rankHidden is exactly 1 or the entry is the logged-in
            // user; other non-zero rankHidden values still show it.
            if (rank.getRankHidden() != 1 && rank.getUid() != UserManager.getInstance().getUser().getUid()) {
                focusViews[i].setVisibility(View.VISIBLE);
                int color;
                String text;
                Drawable bg;
                // Followed entries get the focused label in text_sub color on the stroke
                // background, others a "+" prefixed label in white on the gradient background.
                if (rank.isFollow()) {
                    // 已关注
                    text = getString(com.live.bw.R.string.focused);
                    bg = ContextCompat.getDrawable(requireContext(), R.drawable.shape_stroke_radius_30);
                    color = ContextCompat.getColor(requireContext(), R.color.text_sub);
                } else {
                    // 未关注
                    text = "+" + getString(com.live.bw.R.string.focus);
                    bg = ContextCompat.getDrawable(requireContext(), R.drawable.shape_gradual_light_them);
                    color = ContextCompat.getColor(requireContext(), R.color.white);
                }
                focusViews[i].setBackground(bg);
                focusViews[i].setText(text);
                focusViews[i].setTextColor(color);
            } else {
                focusViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
