/*
 * Handles one page of the first-level agent list for XiajiDailiActivity, using the top
 * recyclerView, oneLevelAdapter and refreshLayout. On code 0 it writes the total into
 * dailiCountText and shows the empty view for a null or empty list. It then replaces the rows on
 * refresh or appends them otherwise. A page of fewer than 10 rows stops further load-more.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

public final class SecondTierListCallback extends JsonCallback<XiajiDailiBean> {
  public final XiajiDailiActivity activity;
  public final boolean refresh;

  public SecondTierListCallback(XiajiDailiActivity activity, boolean refresh) {
    super();
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public final void onSuccess(int code, String msg, XiajiDailiBean userInfo) {
    XiajiDailiBean bean= (XiajiDailiBean) userInfo;
    if (code == 0) {
      // The next line overwrites this plain count at once, so only the formatted label stays
      // visible.
      activity.dailiCountText.setText(String.valueOf( bean.totalNum));
      activity.dailiCountText.setText(String.format(activity.getString(R.string.format_two), activity.getString(R.string.onedailinum),": "+bean.totalNum));
      List<XiajiDailiBean.ProxyBelowListListBean> finalData = bean.proxyBelowListList;
      if (finalData==null || finalData.size()==0){
        EmptyViewUtils.showEmptyView(activity.recyclerView, activity.oneLevelAdapter);
      }

      if (refresh) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.setEnableLoadMore(true);
        // setNewData replaces all rows, so a refresh discards any pages appended by earlier
        // load-more calls.
        activity.oneLevelAdapter.setNewData(finalData);
      } else {
        activity.refreshLayout.finishLoadMore();
        // A null page appends nothing, although the load-more indicator was already finished
        // above.
        if (finalData != null) {
          // addData notifies the inserted range itself, starting at the first appended row.
          activity.oneLevelAdapter.addData(finalData);
        }
      }
      // Fewer than a full page of 10 means there is nothing more to load
      if (finalData != null && finalData.size() < 10) {
        activity.refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }
}
