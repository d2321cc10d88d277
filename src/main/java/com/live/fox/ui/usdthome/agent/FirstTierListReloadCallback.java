/*
 * Handles one page of the lower-level agent list for XiajiDailiActivity, replacing or appending
 * rows depending on the refresh flag given at construction. On code 0 it updates the bottom count
 * text and shows the empty view for a null or empty list. On refresh it finishes the refresh,
 * re-enables load-more and swaps in the new rows. Otherwise it finishes load-more and appends the
 * rows. Other codes leave the list and the refresh state as they were.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

public final class FirstTierListReloadCallback extends JsonCallback<XiajiDailiBean> {
  public final XiajiDailiActivity activity;
  public final boolean refresh;

  public FirstTierListReloadCallback(XiajiDailiActivity activity, boolean refresh) {
    super();
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public final void onSuccess(int code, String msg, XiajiDailiBean userInfo) {
    XiajiDailiBean bean= (XiajiDailiBean) userInfo;
    if (code == 0) {
      activity.bottomDailiCountText.setText(String.format(activity.getString(R.string.format_two), activity.getString(R.string.twojidlnum), ": "+bean.totalNum));

      List<XiajiDailiBean.ProxyBelowListListBean> finalData = bean.proxyBelowListList;
      if (finalData==null || finalData.size()==0){
        EmptyViewUtils.showEmptyView(activity.bottomRecyclerView, activity.twoLevelAdapter);
      }

      if (refresh) {
        activity.bottomRefreshLayout.finishRefresh();
        activity.bottomRefreshLayout.setEnableLoadMore(true);
        // setNewData replaces all rows, so a refresh discards any pages appended earlier.
        activity.twoLevelAdapter.setNewData(finalData);
      } else {
        activity.bottomRefreshLayout.finishLoadMore();
        // A null page appends nothing, although the load-more indicator was already finished
        // above.
        if (finalData != null) {
          // addData notifies the inserted range itself, starting at the first appended row.
          activity.twoLevelAdapter.addData(finalData);
        }
      }
      // Fewer than a full page of 10 means there is nothing more to load
      if (finalData != null && finalData.size() < 10) {
        activity.bottomRefreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }
}
