/*
 * Shows a paged list of withdrawal records of one kind, picked by the withdrawType argument: 1
 * reads the withdraw list endpoint, 4 the family withdraw list, and any other value the promotion
 * withdraw log. onCreateView builds the tabs, toolbar and adapter, wires pull-to-refresh to reset
 * page to 0 and reload, and starts the first load. Each load posts a request whose callback
 * updates refreshLayout and stores rows in withdrawList or shareWithdrawList. It then calls
 * showFilteredList to push the rows matching a tab's status filter into the one adapter. The
 * empty-view helpers switch that adapter between rows and a message.
 */
package app.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.ToolbarFragment;
import com.live.fox.data.entity.Withdraw;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net2.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawRecordFragment extends ToolbarFragment {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Page number sent to the server; set to 0 by the refresh listener and by a refreshing
     * loadWithdrawRecords.
     */
    public int page = 0;
    /**
     * Passed to showFilteredList after a refresh, where it acts as the tab position; its value of
     * 1 selects the unfiltered case.
     */
    public int pageSize = 1;
    /**
     * Selects the record source, adapter and toolbar; stays 1 when the fragment has no arguments,
     * and is read from the arguments in onCreateView.
     */
    public int withdrawType = 1;
    /**
     * Rows for types 1 and 4; showFilteredList filters them by status only.
     */
    public List<Withdraw> withdrawList = new ArrayList<>();
    /**
     * Raw type, so the same field can hold either WithdrawRecordAdapter or WithdrawShareAdapter.
     */
    public BaseQuickAdapter adapter;

    /**
     * Rows for the other types, kept apart because their filters also check each row's type.
     */
    public List<WithdrawForShare> shareWithdrawList = new ArrayList<>();

    /**
     * The type goes into the arguments bundle, which Android keeps when it re-creates the
     * fragment, so onCreateView can read it back.
     */
    public static WithdrawRecordFragment newInstance(int withdrawType) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        args.putInt("withdrawType", withdrawType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.live.fox.R.layout.layout_withdrawals_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments the field keeps its default of 1.
        if (args != null) {
            withdrawType = args.getInt("withdrawType");
        }
        refreshLayout = rootView.findViewById(com.live.fox.R.id.tab_layout_refresh_layout);
        recyclerView = rootView.findViewById(com.live.fox.R.id.tab_layout_recycler_view);
        String[] withdrawTabTitles;
        {
            // Tabs follow the array order, and the array length is used again below to find the
            // second-to-last tab for type 3.
            withdrawTabTitles = getResources().getStringArray(R.array.withdrawal_tab_title);
            TabLayout tabLayout = rootView.findViewById(com.live.fox.R.id.tab_layout_title);
            for (String withdrawTabTitle : withdrawTabTitles) {
                tabLayout.addTab(tabLayout.newTab().setText(withdrawTabTitle));
            }
            tabLayout.addOnTabSelectedListener(new WithdrawTabSelectListener(this));
        }
        // Types 1 and 4 set up the window and status bar and show a titled toolbar; every other
        // type builds the toolbar with an empty title and hides it.
        switch (withdrawType) {
            case 1:
                WindowUtils.setup(getActivity());
                StatusBarUtils.setDarkMode(requireActivity(), true);
                StatusBarUtils.setTranslucent(requireActivity(), false);
                initToolbar(rootView, getString(R.string.goldTixianRecord), true);
                break;
            case 4:
                WindowUtils.setup(getActivity());
                StatusBarUtils.setDarkMode(requireActivity(), true);
                StatusBarUtils.setTranslucent(requireActivity(), false);
                initToolbar(rootView, getString(R.string.jiazhutixian), false);
                break;
            default:
                initToolbar(rootView, "", false);
                toolbar.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Share types get WithdrawShareAdapter; both adapters start empty and are filled later by
        // showFilteredList or addData.
        if (withdrawType != 1 && withdrawType != 4) {
            adapter = new WithdrawShareAdapter(this, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new WithdrawRecordAdapter(this, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }
        // Pull-to-refresh restarts from page 0 and reloads through the loader for the type,
        // passing true so the callback replaces rows rather than appending them.
        refreshLayout.mRefreshListener = refreshLayout -> {
            page = 0;
            if (withdrawType == 4) loadFamilyRecords(true);
            else if (withdrawType == 1) loadWithdrawRecords(true);
            else loadShareRecords(true);
        };

        // Load-more is handed to a separate listener object that holds a reference to this
        // fragment.
        refreshLayout.setOnLoadMoreListener(new LoginActionDispatcher(this, 11));
        // Position 1 is the unfiltered case; both lists are still empty here, so the empty-data
        // view shows until the first response arrives.
        showFilteredList(1);
        // Type 3 renames the second-to-last tab before loading share records; with fewer than two
        // tabs the index is negative, getTabAt returns null and the rename is skipped.
        if (withdrawType == 3) {
            TabLayout.Tab tab = ((TabLayout) rootView.findViewById(com.live.fox.R.id.tab_layout_title)).getTabAt(withdrawTabTitles.length - 2);
            if (tab != null) {
                tab.setText(getString(R.string.pending_review));
            }
            loadShareRecords(true);
        } else if (withdrawType == 4) {
            loadFamilyRecords(true);
        } else if (withdrawType == 1) {
            loadWithdrawRecords(true);
        } else {
            loadShareRecords(true);
        }

        // The loading indicator is hidden again by hideLoading at the start of each request
        // callback.
        showLoading();
        recyclerView.postDelayed(new androidx.activity.b_2(this, 29), 500);
        return rootView;
    }

    /**
     * 提现记录
     */
    public final void loadWithdrawRecords(boolean isRefresh) {
        // The fragment's type is sent to the server as the withdrawType request parameter.
        int limit = withdrawType;
        JsonCallback callback = new JsonCallback<List<Withdraw>>() {
            @Override
            public void onSuccess(int code, String msg, List<Withdraw> data) {
                List<Withdraw> list = data;
                hideLoading();
                // A non-zero code is an error: the message is shown as a toast and also placed in
                // the empty view.
                if (code != 0) {
                    ToastUtils.show(msg);
                    showEmptyView(msg);//空view展示
                    return;
                }
                // A refresh drops the adapter's rows, ends the refresh animation and reopens
                // load-more, then replaces withdrawList and redraws through showFilteredList with
                // pageSize as the tab position.
                if (isRefresh) {
                    adapter.getData().clear();
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);

                    if (list == null || list.size() == 0) {
                        showEmptyView(getString(R.string.noRecord));//空view
                    } else {
                        withdrawList = list;
                        showFilteredList(pageSize);
                    }
                } else {
                    // Load-more appends the page straight to the adapter and leaves withdrawList
                    // as it is.
                    refreshLayout.finishLoadMore();
                    adapter.addData(list);
                }
                // 数据不足10条，将不触发加载更多
                if (list != null && list.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        };
        // Each request posts the common parameters from BaseRequest.buildParams plus the fields
        // set below.
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/user/withdraw/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        // A refresh starts again from the first page; load-more requests the page the page field
        // holds.
        if (isRefresh) page = 0;
        params.put("page", page);
        params.put("withdrawType", limit);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * 加载分享记录
     */
    public final void loadShareRecords(boolean isRefresh) {
        // The page is copied before the callback is built, so the request uses the value held at
        // call time; refresh does not reset it here, so callers set page first, as the refresh
        // listener does.
        int page = this.page;
        JsonCallback callback = new JsonCallback<List<WithdrawForShare>>() {
            @Override
            public void onSuccess(int code, String msg, List<WithdrawForShare> data) {
                List<WithdrawForShare> list = data;
                hideLoading();
                // The raw response is logged as JSON only when a list arrived.
                if (list != null) {
                    LogUtils2.log(code + "," + msg + "," + new Gson().toJson(list));
                }
                if (code == 0) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty or null page on refresh keeps the previous shareWithdrawList,
                        // and showFilteredList then redraws from it.
                        if (list != null && list.size() != 0) {
                            shareWithdrawList = list;
                        }
                        showFilteredList(pageSize);
                    } else {
                        refreshLayout.finishLoadMore();
                        // Nothing is added when the page has no data; addData notifies the inserted
                        // range itself.
                        if (list != null) {
                            adapter.addData(list);
                        }
                    }
                    // 数据不足10条，将不触发加载更多
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // showError puts the server message into the empty view in place of the rows.
                    showError(msg);
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/promotion-client/user/withdraw/log");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", page);
        // The share log is always requested with type 1, whatever withdrawType holds.
        params.put("type", 1);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * 加家族提现加载数据
     */
    public final void loadFamilyRecords(boolean isRefresh) {
        int page = this.page;
        JsonCallback callback = new JsonCallback<List<Withdraw>>() {
            @Override
            public void onSuccess(int code, String msg, List<Withdraw> data) {
                List<Withdraw> list = data;
                hideLoading();
                if (code == 0) {
                    // Refresh empties withdrawList before the new page is added, while load-more
                    // keeps it, so pages pile up in withdrawList and each redraw shows all of
                    // them.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        withdrawList.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // An empty page shows the family empty message even on load-more, and the
                    // no-more-data check runs only for non-empty pages; example: 25 rows in pages
                    // of 10, 10 and 5 end load-more on the third page.
                    if (list == null || list.size() == 0) {
                        showEmptyView(getString(R.string.noFamilyRecord));
                    } else {
                        withdrawList.addAll(list);
                        showFilteredList(pageSize);
                        if (list.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On an error the message is shown as a toast, but the empty view keeps the
                    // fixed family text.
                    ToastUtils.show(msg);
                    showEmptyView(getString(R.string.noFamilyRecord));
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/user/withdraw/family/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        // No type parameter is sent; the endpoint alone selects family records.
        params.put("page", page);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * 根据位置展示过滤的列表数据
     */
    public final void showFilteredList(int position) {
        // position is a tab number from 1 to 4, and any other value changes nothing. Types 1 and 4
        // read withdrawList, the others read shareWithdrawList, and a filter that matches nothing
        // clears the adapter and shows the empty-data view.
        switch (position) {
            case 1: {
                if (withdrawType == 1 || withdrawType == 4) {
                    // A null withdrawList leaves the adapter untouched.
                    if (withdrawList != null) {
                        if (withdrawList.size() == 0) {
                            adapter.getData().clear();
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            showContent();
                            // withdrawList itself is passed here, while every other branch passes
                            // a newly built list.
                            adapter.setNewData(withdrawList);
                        }
                    }
                } else {
                    // Share rows are copied into a new list before being handed over, and this tab
                    // applies no type check.
                    List<WithdrawForShare> filteredShareList = new ArrayList<>(shareWithdrawList);
                    if (filteredShareList.size() == 0) {
                        adapter.getData().clear();
                        showEmptyView(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(filteredShareList);
                    }
                }
                break;
            }
            case 2: {
                if (withdrawType == 1 || withdrawType == 4) {
                    if (withdrawList != null) {
                        List<Withdraw> filteredList = new ArrayList<>();
                        for (int i = 0; i < withdrawList.size(); i++) {
                            // Tab 2 keeps statuses 5 and 1.
                            if (withdrawList.get(i).getStatus() == 5 || withdrawList.get(i).getStatus() == 1) {
                                filteredList.add(withdrawList.get(i));
                            }
                        }
                        if (filteredList.size() == 0) {
                            adapter.getData().clear();
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            showContent();
                            adapter.setNewData(filteredList);
                        }
                    }
                } else {
                    List<WithdrawForShare> filteredShareList = new ArrayList<>();
                    for (int i = 0; i < shareWithdrawList.size(); i++) {
                        WithdrawForShare data = shareWithdrawList.get(i);
                        // Share rows must also have type 1; for example, a row with type 1 and
                        // status 5 is kept, and one with type 2 and status 5 is dropped.
                        if (data.getType() == 1 &&
                                (data.getStatus() == 1 || data.getStatus() == 5)) {
                            filteredShareList.add(data);
                        }
                    }
                    if (filteredShareList.size() == 0) {
                        adapter.getData().clear();
                        showEmptyView(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(filteredShareList);
                    }
                }
                break;
            }
            case 3: {
                if (withdrawType == 1 || withdrawType == 4) {
                    if (withdrawList != null) {
                        List<Withdraw> filteredList = new ArrayList<>();
                        for (int i = 0; i < withdrawList.size(); i++) {
                            // Tab 3 keeps statuses 0, 3, 4 and 7.
                            if (withdrawList.get(i).getStatus() == 0 ||
                                    withdrawList.get(i).getStatus() == 3 ||
                                    withdrawList.get(i).getStatus() == 4 ||
                                    withdrawList.get(i).getStatus() == 7) {
                                filteredList.add(withdrawList.get(i));
                            }
                        }
                        if (filteredList.size() == 0) {
                            adapter.getData().clear();
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            showContent();
                            adapter.setNewData(filteredList);
                        }
                    }
                } else {
                    List<WithdrawForShare> filteredShareList = new ArrayList<>();
                    for (int i = 0; i < shareWithdrawList.size(); i++) {
                        WithdrawForShare data = shareWithdrawList.get(i);
                        // For share rows tab 3 keeps only statuses 0 and 7, again with type 1.
                        if (data.getType() == 1 &&
                                (data.getStatus() == 0 || data.getStatus() == 7)) {
                            filteredShareList.add(data);
                        }
                    }
                    if (filteredShareList.size() == 0) {
                        adapter.getData().clear();
                        showEmptyView(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(filteredShareList);
                    }
                }
                break;
            }
            case 4: {
                if (withdrawType == 1 || withdrawType == 4) {
                    if (withdrawList != null) {
                        List<Withdraw> filteredList = new ArrayList<>();
                        for (int i = 0; i < withdrawList.size(); i++) {
                            // Tab 4 keeps status 2 only.
                            if (withdrawList.get(i).getStatus() == 2) {
                                filteredList.add(withdrawList.get(i));
                            }
                        }
                        if (filteredList.size() == 0) {
                            adapter.getData().clear();
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            showContent();
                            adapter.setNewData(filteredList);
                        }
                    }
                } else {
                    List<WithdrawForShare> filteredShareList = new ArrayList<>();
                    for (int i = 0; i < shareWithdrawList.size(); i++) {
                        WithdrawForShare data = shareWithdrawList.get(i);
                        // Share rows in tab 4 may have status 2 or 6, with type 1.
                        if (data.getType() == 1 &&
                                (data.getStatus() == 2 || data.getStatus() == 6)) {
                            filteredShareList.add(data);
                        }
                    }
                    if (filteredShareList.size() == 0) {
                        adapter.getData().clear();
                        showEmptyView(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(filteredShareList);
                    }
                }
                break;
            }
        }
    }

    /**
     * 空数据加载
     */
    public final void showEmptyView(String emptyString) {
        // The recycler's parent is passed only for layout parameters; attachToRoot is false, so
        // the adapter, not the parent, holds the view.
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(requireContext()).inflate(com.live.fox.R.layout.view_empty, viewGroup, false);
        ((TextView) emptyView.findViewById(com.live.fox.R.id.tv_empty)).setText(emptyString);
        // A new empty view is inflated on every call and replaces the adapter's previous one, and
        // the full notify redraws the list so the new text shows.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /** Shows the rows: the empty view is taken away. */
    public final void showContent() {
        adapter.removeEmptyView();
    }

    /** Shows the server's error message in place of the list. */
    public final void showError(String msg) {
        showEmptyView(msg);
    }

    /** Clears the rows of the previous tab before the next load. */
    public final void resetContent() {
        // Clearing the list directly sends no change event, so the full notify is needed for the
        // RecyclerView to drop the old rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }
}
