/*
 * Handles the reply to the activity list request sent by ActivityListFragment, writing straight
 * into that fragment's public views. It clears the skeleton and the refresh animation, then either
 * fills the adapter or sets an empty-state view.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.HongdongBean;

import java.util.List;

/**
 * @file ActivityListCallback.java
 * @brief 活动页面列表网络请求回调
 *
 */
public final class ActivityListCallback extends JsonCallback<List<HongdongBean>> {
    public final ActivityListFragment fragment;

    public ActivityListCallback(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, List<HongdongBean> data) {
        ActivityListFragment frag = fragment;
        // A reply that arrives after the fragment is detached is dropped, because requireContext
        // below needs an attached fragment.
        if (!frag.isAdded()) return;

        // 隐藏骨架屏
        if (null != frag.skeletonScreen) {
            frag.skeletonScreen.a();
        }
        // 结束下拉刷新动画
        if (frag.refreshLayout != null) {
            frag.refreshLayout.finishRefresh();
        }

        // Only code 0 with a non-null list fills the adapter. Code 0 with null data falls to the
        // empty-view branch, like any error code.
        if (code == 0 && data != null) {
            if (null != frag.adapter)
                frag.adapter.setNewData(data);
        } else {
            // 请求失败或无数据，显示空页面
            if (null != frag.adapter) {
                ViewGroup parent = (ViewGroup) frag.recyclerView.getParent();
                View emptyView = LayoutInflater.from(frag.requireContext())
                        .inflate(R.layout.view_empty, parent, false);
                frag.adapter.setEmptyView(emptyView);
            }
        }
    }
}
