/*
 * Handles a lower-level agent list response for XiajiDailiActivity. It is always treated as a
 * refresh, because the constructor fixes refresh to true. On code 0 it writes the total into the
 * bottom count text and shows the empty view when the list is null or empty. It then finishes the
 * refresh, re-enables load-more and replaces the bottom adapter's rows. When fewer than 10 rows
 * arrive, it marks that there is no more data.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

public final class FirstTierListCallback extends JsonCallback<XiajiDailiBean> {
  public final XiajiDailiActivity activity;
  public final boolean refresh;

  public FirstTierListCallback(XiajiDailiActivity activity) {
    super();
    this.activity = activity;
    this.refresh = true;
  }

  @Override
  public final void onSuccess(int code, String msg, XiajiDailiBean userInfo) {
    XiajiDailiBean bean= (XiajiDailiBean) userInfo;
    if (code == 0) {
      // format_two joins a label with the second argument; a total of 25 passes ": 25".
      activity.bottomDailiCountText.setText(String.format(activity.getString(R.string.format_two), activity.getString(R.string.twojidlnum), ": "+bean.totalNum));

      List<XiajiDailiBean.ProxyBelowListListBean> finalData = bean.proxyBelowListList;
      if (finalData==null || finalData.size()==0){
        EmptyViewUtils.showEmptyView(activity.bottomRecyclerView, activity.twoLevelAdapter);
      }

      if (refresh) {
        activity.bottomRefreshLayout.finishRefresh();
        activity.bottomRefreshLayout.setEnableLoadMore(true);
        activity.twoLevelAdapter.setNewData(finalData);
      } else {
        activity.bottomRefreshLayout.finishLoadMore();
        List<XiajiDailiBean.ProxyBelowListListBean> s = activity.twoLevelAdapter.getData();
        activity.twoLevelAdapter.addData(finalData);
        activity.twoLevelAdapter.notifyItemRangeInserted(s.size(), finalData.size());
      }
      // Fewer than a full page of 10 means there is nothing more to load
      if (finalData != null && finalData.size() < 10) {
        activity.bottomRefreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }
}
