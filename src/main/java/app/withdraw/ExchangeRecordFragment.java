/*
 * Shows one of two paged record lists under a two-tab header: with pageType 3 it lists withdraw
 * log entries through ExchangeShareAdapter, otherwise exchange records through
 * ExchangeCoinAdapter. Both loaders follow one scheme: a refresh asks for page PAGE_NONE and
 * replaces the rows, while a load more asks for the page after the last successful one and
 * appends. The page counter moves only when the server answers with status 0. Selecting a tab
 * stores its position and reloads from the first page. A page shorter than 10 rows ends load more
 * until the next refresh.
 */
package app.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ExchangeCoin;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.utils.ToastUtils;
import app.net2.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ExchangeRecordFragment extends BaseFragment2 {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;

    /**
     * Page number sent on a refresh, so the first page is 0 and the first load more asks for page
     * 1.
     */
    public static final int PAGE_NONE = 0;
    public List<WithdrawForShare> shareList;
    /**
     * Set in onCreateView to ExchangeShareAdapter or ExchangeCoinAdapter depending on pageType;
     * both loaders write their rows into it.
     */
    public BaseQuickAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * 3 loads the withdraw log, any other value the change list.
     */
    public int pageType = 1;

    /**
     * Position of the selected tab, set by RecordTabSelectListener; only the withdraw log reads
     * it, where 1 keeps just the rows with status 1.
     */
    public int tabPosition = 0;

    /** Last withdraw log page that loaded successfully. */
    private int withdrawPage = PAGE_NONE;

    /** Last exchange list page that loaded successfully. */
    private int changePage = PAGE_NONE;

    /**
     * Starts a refresh of whichever list pageType selects, so switching tabs reloads from page
     * PAGE_NONE instead of appending.
     */
    public final void reloadCurrentTab() {
        if (pageType == 3) loadWithdrawLog(true);
        else loadChangeList(true);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        // Each call inflates a fresh layout and points rootView, refreshLayout and recyclerView at
        // it.
        View layout = inflater.inflate(R.layout.layout_recycle_view_with_refresh, container, false);
        rootView = layout;
        refreshLayout = layout.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = layout.findViewById(R.id.refresh_merge_recycler_view);

        // Only the first two titles become tabs; the array must have at least two entries or
        // subList throws.
        List<String> moneyTitleArray = Arrays.asList(getResources().getStringArray(com.live.bw.R.array.withdrawal_tab_title)).subList(0, 2);

        TabLayout tabLayout = layout.findViewById(R.id.money_tab_layout_title);
        tabLayout.setVisibility(View.VISIBLE);
        for (String tabTitleString : moneyTitleArray) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitleString));
        }
        // The listener is attached after the tabs are added, so TabLayout selecting the first tab
        // does not start a second load; the first load is started further down.
        tabLayout.addOnTabSelectedListener(new RecordTabSelectListener(this));

        final Bundle args = getArguments();
        // Without arguments pageType stays 1; with arguments but no pageType key, getInt returns
        // 0, which also loads the change list.
        if (args != null) pageType = args.getInt("pageType");

        final var layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (pageType == 3) {
            adapter = new ExchangeShareAdapter(ExchangeRecordFragment.this, new ArrayList());
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new ExchangeCoinAdapter(ExchangeRecordFragment.this, new ArrayList());
            recyclerView.setAdapter(adapter);
        }
        // load more is enabled and handled for every page type except 2
        refreshLayout.mEnableLoadMore = pageType != 2;
        // pageType 2 gets no refresh listener and starts with load more off, but a successful
        // refresh of either list calls setEnableLoadMore(true) and turns it back on.
        if (pageType != 2) {
            refreshLayout.mRefreshListener = new LoginActionDispatcher(this, 10);
        }

        // Load more is wired for every pageType and fetches the next page of the list that
        // pageType selects.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageType == 3) loadWithdrawLog(false);
            else loadChangeList(false);
        });
        if (pageType == 3) loadWithdrawLog(true);
        else loadChangeList(true);
        return rootView;
    }

    /**
     * Requests the exchange list: a refresh asks for page PAGE_NONE, a load more call the page
     * after the last one loaded.
     */
    public final void loadChangeList(final boolean isRefresh) {
        // Example: after a refresh changePage is 0, so load more asks for 1 and, once that
        // succeeds, the next asks for 2; a failed reply leaves changePage alone, so a retry asks
        // for the same page.
        final int page = isRefresh ? PAGE_NONE : changePage + 1;
        String url = "/center-client/assets/change/list";
        JsonCallback cb = new JsonCallback<List<ExchangeCoin>>() {
            @Override
            public void onSuccess(final int status,
                                  final String msg,
                                  final List<ExchangeCoin> data) {
                final ExchangeRecordFragment a = ExchangeRecordFragment.this;
                // Replies that arrive after the fragment is detached are dropped before any view
                // or getString call.
                if (!a.isAdded()) return;
                if (a.refreshLayout != null) {
                    // The refresh or load-more animation is stopped before the status is checked,
                    // so it also ends on errors.
                    if (isRefresh) {
                        a.refreshLayout.finishRefresh();
                        a.refreshLayout.setEnableLoadMore(true);
                    } else {
                        a.refreshLayout.finishLoadMore();
                    }
                }
                // On error the message is toasted and shown in the empty view, and the page
                // counter is not advanced.
                if (status != 0) {
                    ToastUtils.show(msg);
                    a.showEmptyView(msg);
                    return;
                }
                a.changePage = page;
                if (isRefresh) {
                    // An empty or null first page does not clear the adapter; it only sets an
                    // empty view carrying the empty_data text.
                    if (data != null && data.size() != 0) {
                        adapter.setNewData(data);
                    } else {
                        final String emptyText = a.getString(com.live.bw.R.string.empty_data);
                        final ViewGroup parent = (ViewGroup) a.recyclerView.getParent();
                        final View emptyView = LayoutInflater.from(a.requireContext())
                                .inflate(R.layout.view_empty, parent, false);
                        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(emptyText);
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    }
                } else if (data != null) {
                    // addData appends to the adapter's list and notifies the inserted range itself.
                    adapter.addData(data);
                }

                // A page of fewer than 10 rows is taken as the last one; for example 7 rows stops
                // load more. A null list skips this check.
                if (data != null && data.size() < 10) {
                    a.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        };
        String path = UrlBuilder.appendBaseUrl(new StringBuilder(), url);
        HashMap<String, Object> hashMap = BaseRequest.buildParams();

        // page is added to the common parameters from buildParams, and the reply is handled by cb
        // above.
        hashMap.put("page", page);
        JsonCallback jsonCallback = cb;
        BaseRequest.post("", path, hashMap, jsonCallback);
    }

    //获取提现记录
    @SuppressWarnings("Java8ListSort")
    public final void loadWithdrawLog(final boolean isRefresh) {
        // Same paging as loadChangeList but counted in withdrawPage, so the two lists keep
        // separate positions.
        final int page = isRefresh ? PAGE_NONE : withdrawPage + 1;
        JsonCallback jsonCallback = new JsonCallback<List<WithdrawForShare>>() {
            @Override
            public void onSuccess(int status, String msg, List<WithdrawForShare> data) {
                ExchangeRecordFragment ac = ExchangeRecordFragment.this;
                if (ac.isAdded()) {
                    if (status == 0) {
                        // The page is recorded as soon as status is 0, before the rows are
                        // filtered.
                        ac.withdrawPage = page;
                        if (isRefresh) {
                            ac.refreshLayout.finishRefresh();
                            ac.refreshLayout.setEnableLoadMore(true);
                            if (data != null && data.size() != 0) {
                                // On tab 1 only rows with status 1 are kept, e.g. statuses 0, 1,
                                // 2, 1 give two rows; the other tab shows the page as returned.
                                if (ac.tabPosition == 1) {
                                    final var list = new ArrayList<WithdrawForShare>();
                                    for (var i = 0; i < data.size(); i++) {
                                        if (data.get(i).getStatus() == 1) {
                                            list.add(data.get(i));
                                        }
                                    }
                                    ac.adapter.setList(list);
                                } else {
                                    ac.adapter.setList(data);
                                }
                            } else {
                                // An empty or null first page returns before the size check below,
                                // so load more is not marked as finished.
                                ac.shareList = data;
                                ac.showEmptyView(ac.getString(com.live.bw.R.string.empty_data));
                                return;
                            }

                        } else {
                            ac.refreshLayout.finishLoadMore();
                            // A null list on load more appends nothing.
                            if (data == null) return;
                            // Load more applies the same tab 1 filter before appending the rows.
                            final var rows = new ArrayList<WithdrawForShare>();
                            for (var i = 0; i < data.size(); i++) {
                                if (ac.tabPosition != 1 || data.get(i).getStatus() == 1) {
                                    rows.add(data.get(i));
                                }
                            }
                            adapter.addData(rows);
                        }
                        // The size check counts the unfiltered page, so 10 rows of which 3 have
                        // status 1 still allow another load more.
                        if (data.size() < 10) {
                            ac.refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    } else {
                        // On error only the animation is stopped and msg is shown in the empty
                        // view; unlike the change list there is no toast.
                        if (isRefresh) {
                            ac.refreshLayout.finishRefresh();
                            ac.refreshLayout.setEnableLoadMore(true);
                        } else {
                            ac.refreshLayout.finishLoadMore();
                        }
                        ac.showEmptyView(msg);
                    }
                }
            }
        };
        String url = UrlBuilder.appendBaseUrl(new StringBuilder(), "/promotion-client/user/withdraw/log");
        HashMap<String, Object> hashMap = BaseRequest.buildParams();
        hashMap.put("page", page);
        // The log request sends type 0 alongside page.
        hashMap.put("type", 0);
        JsonCallback jsonCallback1 = jsonCallback;
        BaseRequest.post("", url, hashMap, jsonCallback1);
    }

    /** Shows emptyString in the list's empty view (the adapter shows it while it has no rows). */
    public final void showEmptyView(String emptyString) {
        // Each call inflates a new empty view; the recycler's parent is passed only for layout
        // parameters, and the view is handed to the adapter instead of being attached there.
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, parent, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(emptyString);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }
}
