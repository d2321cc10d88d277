/*
 * Applies one page of live-session records to the list screen: either a fresh first page or an
 * appended load-more page, as chosen at construction. Loading is dismissed first in every case. A
 * failed code, a null body or a null list clears the adapter and shows the empty view. The totals
 * are reset only for a null body.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.FileUtils;

import java.util.List;

public final class LiveRecordListCallback extends JsonCallback<ZbjlBean> {
    public final ZblbActivity activity;
    public final boolean isRefresh;

    public LiveRecordListCallback(ZblbActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onSuccess(int code, String msg, ZbjlBean data) {
        activity.dismissLoading();
        if (code == 0) {
            // A null body clears the list, shows the empty view and resets every total to "0". The
            // time line is formatted with "0" as its argument.
            if (data == null) {
                activity.adapter.getData().clear();
                activity.adapter.notifyDataSetChanged();
                activity.showEmptyView(activity.getString(R.string.empty_data));
                activity.totalTimeText.setText(String.format(activity.getString(R.string.total_live_time), "0"));
                activity.totalFfmlText.setText("0");
                activity.totalGiftText.setText("0");
                activity.totalCpText.setText("0");
                activity.totalVoiceText.setText("0");
                activity.totalRouleText.setText("0");
                activity.totalRouletteText.setText("0");
            } else {
                activity.totalTimeText.setText(String.format(activity.getString(R.string.total_live_time), data.getHeartTime() ));
                activity.totalFfmlText.setText(FileUtils.formatAmount(data.getToTalffml()));
                activity.totalRouleText.setText(FileUtils.formatAmount(data.toTalRoule));
                activity.totalGiftText.setText(FileUtils.formatAmount(data.getToTalMl()));
                activity.totalCpText.setText(FileUtils.formatAmount(data.getToTalcpStatement()));
                activity.totalVoiceText.setText(FileUtils.formatAmount(data.getToTalVoice()));
                activity.totalRouletteText.setText(FileUtils.formatAmount(data.toTalRoulette));
                if (data.getJsons() == null) {
                    activity.adapter.getData().clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.showEmptyView(activity.getString(R.string.empty_data));
                } else {
                    // isRefresh chooses between replacing the data with a first page and appending
                    // a load-more page.
                    if (isRefresh) {
                        if (data.getJsons().size() == 0) {
                            activity.adapter.getData().clear();
                            activity.adapter.notifyDataSetChanged();
                            activity.showEmptyView(activity.getString(R.string.empty_data));
                        } else {
                            // Load-more is turned off through the field, the refresh is finished,
                            // and load-more is then enabled again, all before the new first page
                            // replaces the adapter's data.
                            activity.refreshLayout.mEnableLoadMore = false;
                            activity.refreshLayout.finishRefresh();
                            activity.refreshLayout.setEnableLoadMore(true);
                            activity.hideEmptyView();
                            activity.adapter.setNewData(data.getJsons() );
                        }
                    } else {
                        activity.refreshLayout.finishLoadMore();
                        // addData appends to the adapter's list and notifies the inserted range itself.
                        activity.adapter.addData(data.getJsons() );
                    }
                    // The page size is 10. Any page under 10 rows, including an empty first page,
                    // marks that there is no more data: 7 rows stop load-more, while 10 rows leave
                    // it on.
                    if (data.getJsons().size() < 10) {//分页加载时，如果不满一页，则禁用上拉加载更多功能
                        activity.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {
            // On a failed code the list is cleared and the server message is shown in the empty
            // view, while the totals keep their earlier values.
            activity.adapter.getData().clear();
            activity.adapter.notifyDataSetChanged();
            activity.showEmptyView(msg);

        }
    }
}
