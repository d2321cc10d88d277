/*
 * One object implements seven listener interfaces from list adapters, refresh layouts, tab
 * interception, bet confirmation and permission requests. A single listener is built from a screen
 * object and a selector. Each callback switches on the selector and casts the screen to the type
 * that branch needs, and a selector with no matching branch does nothing. The same number can mean
 * different screens in different callbacks: 5 is the PK rank dialog for item taps but the props
 * screen for child taps, and 7 is props for item taps but the report dialog for child taps.
 */
package androidx.fragment.app;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.HongdongBean;
import com.live.fox.data.entity.PkNewRank;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.ui.dialog.LotteryHistoryDialog;
import com.live.fox.ui.dialog.Mp4GiftDialog;
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;
import com.live.fox.ui.live.PkUserRankDialog;
import com.live.fox.ui.login.ForgotPasswordFragment;
import com.live.fox.ui.mine.activity.DeleteFollowCallback;
import com.live.fox.ui.mine.activity.FollowCallback;
import com.live.fox.ui.mine.activity.MyFansActivity;
import com.live.fox.ui.mine.activity.MyFollowActivity;
import com.live.fox.ui.mine.activity.MyPronActivity;
import com.live.fox.ui.mine.activity.SetShowGidCallback;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.svga.BetSelectionManager;
import com.live.fox.ui.usdthome.ActivityDetailActivity;
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.home.ActivityListFragment;
import app.net2.BaseRequest;
import app.net2.ColumnRequests;
import app.tab.OnTabInterceptionListener;
import app.ui.events.LiveRoomListFragment;
import app.ui.events.LiveRoomPageCallback;
import app.internal.l_2;
import permission.PermissionResultCallback;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import report.ReportDialogFragment;

/**
 * Listeners of several screens in one class: {@link #a} picks the screen, {@link #b} is the screen
 * (or its dialog) the listener works on.
 */
public final class o0_2 implements OnItemClickListener, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener,
        OnTabInterceptionListener, ConfirmBetListDialogFragment.OnConfirmListener, PermissionResultCallback {

    /**
     * The selector is only meaningful together with the callback that reads it, since each
     * callback has its own numbering.
     */
    public final int a;
    public final Object b;

    /**
     * The constructor takes the screen first and the selector second, which is the reverse of the
     * field order.
     */
    public o0_2(Object target, int selector) {
        this.b = target;
        this.a = selector;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (a) {
            case 4: {
                // Activity list: open the tapped activity's detail page.
                ActivityListFragment fragment = (ActivityListFragment) b;
                // The row is taken from the adapter argument and cast to the bean type this screen
                // lists.
                HongdongBean item = (HongdongBean) adapter.getItem(position);
                Intent intent = new Intent(fragment.requireActivity(), ActivityDetailActivity.class);
                intent.putExtra("name", item.getActivityName());
                intent.putExtra("detail", item.getActivityDetail());
                fragment.startActivity(intent);
                break;
            }
            case 5: {
                // PK contribution list: open the user's page unless the user hides from ranks.
                PkUserRankDialog dialog = (PkUserRankDialog) b;
                PkNewRank rank = (PkNewRank) adapter.getItem(position);
                // A rankHide of 0 means the user is shown; for any other value the tap is ignored.
                if (rank.getRankHide() == 0) {
                    UserDetailActivity.start(dialog.requireActivity(), rank.getUserId());
                }
                break;
            }
            case 7: {
                // My props: show the tapped car in live rooms.
                MyPronActivity activity = (MyPronActivity) b;
                Gift gift = (Gift) adapter.getItem(position);
                // SetShowGidCallback receives the same gid, so the reply can be matched to the
                // chosen car.
                HashMap<String, Object> params = BaseRequest.buildParams();
                params.put("gid", gift.getGid());
                BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/user/prop/setShowCar"),
                        params, new SetShowGidCallback(activity, gift.getGid()));
                break;
            }
            case 12: {
                // Report: mark the tapped reason.
                ReportDialogFragment fragment = (ReportDialogFragment) b;
                // The index is stored first; notifyDataSetChanged then redraws every row against
                // it.
                fragment.setSelectedReasonIndex(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 13: {
                // Downline agents: show the tapped agent's own downline on the second tab.
                XiajiDailiActivity activity = (XiajiDailiActivity) b;
                XiajiDailiBean.ProxyBelowListListBean item = (XiajiDailiBean.ProxyBelowListListBean) adapter.getItem(position);
                // The tapped agent's uid goes into the search box, and the flag marks that search
                // as active.
                activity.bottomUserIdInput.setText(item.belowUid);
                activity.bottomSearchActive = true;
                // performClick runs the second tab's own click handling instead of the search
                // being called here directly.
                activity.tabTwoText.performClick();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child's id is read once and compared inside the branch of the current
        // screen.
        int id = view.getId();
        switch (a) {
            case 3: {
                // Fans: follow back / unfollow, or open the fan's page.
                MyFansActivity activity = (MyFansActivity) b;
                // The row is read from the activity's own adapter, not from the adapter argument.
                Follow follow = activity.fansAdapter.getItem(position);
                if (id == R.id.tv_follow) {
                    HashMap<String, Object> params = BaseRequest.buildParams();
                    params.put("targetId", follow.getUid());
                    // The flag is sent inverted: a fan already followed is unfollowed, and one not
                    // followed is followed.
                    params.put("isFollow", !follow.isFollow());
                    BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/live/follow"),
                            params, new FollowCallback(activity, true, position, follow));
                } else if (id == R.id.iv_head) {
                    UserDetailActivity.start(activity, follow.getUid());
                }
                break;
            }
            case 4: {
                // Follows: unfollow (the row goes away), or open the user's page.
                MyFollowActivity activity = (MyFollowActivity) b;
                Follow follow = activity.followAdapter.getItem(position);
                if (id == R.id.tv_remove) {
                    // The loading state is shown before the request, and the callback receives the
                    // row position it works on.
                    activity.showLoading();
                    HashMap<String, Object> params = BaseRequest.buildParams();
                    params.put("targetId", follow.getUid());
                    params.put("isFollow", false);
                    BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/live/follow"),
                            params, new DeleteFollowCallback(activity, position));
                } else if (id == R.id.iv_head) {
                    UserDetailActivity.start(activity, follow.getUid());
                }
                break;
            }
            case 5: {
                // My props: the car picture plays the car's entrance effect.
                MyPronActivity activity = (MyPronActivity) b;
                // The gift is passed to the dialog as a Serializable under the "gift key"
                // argument.
                Mp4GiftDialog dialog = new Mp4GiftDialog();
                Bundle args = new Bundle();
                args.putSerializable("gift key", (Gift) adapter.getItem(position));
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "car");
                break;
            }
            case 7: {
                // Report: the cancel mark removes the picked picture.
                ReportDialogFragment fragment = (ReportDialogFragment) b;
                // Only the cancel mark removes a picture; a tap on any other child does nothing.
                if (id == R.id.ivFragmentReportUploadImgCancel) {
                    fragment.imageAdapter.removeAt(position);
                    // The counter shows the remaining count out of 4; for example, removing one of
                    // 3 pictures shows "2/4".
                    fragment.uploadCountView.setText(fragment.imageAdapter.getItemCount() + "/4");
                }
                break;
            }
            default:
                break;
        }
    }

    /** Pull to refresh (selector 24: live room grid reloads its column). */
    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // The list is reloaded for the fragment's type, and the callback also gets that type so
        // the result reaches the right column.
        if (a == 24) {
            LiveRoomListFragment fragment = (LiveRoomListFragment) b;
            ColumnRequests.getNewLiveList(fragment.type, new LiveRoomPageCallback(fragment, fragment.type));
        }
    }

    /** Load more (selector 16: lottery history loads the next page). */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (a == 16) {
            LotteryHistoryDialog dialog = (LotteryHistoryDialog) b;
            // The page is advanced before the load, so loadData(false) requests the next page.
            dialog.page++;
            dialog.loadData(false);
        }
    }

    /** Bet accepted (selector 20: the dice game clears its picked tiles). */
    @Override
    public void onSuccess() {
        if (a == 20) {
            SeDieGameDialogFragment fragment = (SeDieGameDialogFragment) b;
            // Each bet view carries its bet in its tag; views without a tag are skipped, and only
            // checked bets are reset and redrawn by index.
            for (int i = 0; i < fragment.betViews.size(); i++) {
                GetLotteryPowerBean bet = (GetLotteryPowerBean) fragment.betViews.get(i).getTag();
                if (bet != null && bet.isCheck()) {
                    bet.setCheck(false);
                    fragment.updateBetView(i);
                }
            }
            // The shared selection is cleared after the views are reset, so the bets held there
            // match the tiles on screen.
            BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
        }
    }

    /** Permission answer (selector 29: reset password needs the phone state). */
    @Override
    public void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList) {
        if (a == 29) {
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) b;
            // The reset only goes ahead when every requested permission was granted.
            if (allGranted) {
                fragment.loginViewModel.resetPassword(fragment.requireContext());
            } else {
                // The dialog cannot be cancelled by back press or an outside tap. Its button hands
                // READ_PHONE_STATE and a new listener with selector 29 to l_2, so the next answer
                // comes back to this same branch.
                new AlertDialog.Builder(fragment.requireActivity())
                        .setCancelable(false)
                        .setMessage(fragment.getString(R.string.notePermission))
                        .setPositiveButton(fragment.getString(R.string.immiPer), (d, which) ->
                                l_2.X(fragment).e(Manifest.permission.READ_PHONE_STATE).e(new o0_2(fragment, 29)))
                        .show();
            }
        }
    }
}
