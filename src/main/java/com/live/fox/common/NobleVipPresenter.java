/*
 * Sends the VIP requests for a NobleView: loading the user's VIP info, saving hide settings,
 * renewing and upgrading. Each method builds a URL with UrlBuilder, starts from
 * BaseRequest.buildParams, adds its own fields and posts with a callback that reports back to the
 * view. The view passed to the constructor receives every result.
 */
package com.live.fox.common;

import com.live.fox.R;
import com.live.fox.data.entity.Noble;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;

import java.util.HashMap;

import presenter.NoblePresenter;
import contract.NobleView;
import app.net2.BaseRequest;

/**
 * 获取富豪vip信息
 */
public final class NobleVipPresenter
        extends NoblePresenter {

    /**
     * The view is stored before any request, since every callback casts and calls it.
     */
    public NobleVipPresenter(NobleView view) {
        this.view = view;
    }

    /**
     * 获取vip信息
     */
    @Override
    public void loadVipInfo() {
        // Ignores the response code: the info is shown whenever a body was parsed, and nothing
        // reaches the view otherwise.
        JsonCallback<Noble> callback = new JsonCallback<Noble>() {
            @Override
            public void onSuccess(int code,
                                  String msg,
                                  Noble obj) {
                if (obj != null) {
                    ((NobleView) NobleVipPresenter.this.view).showVipInfo(obj);
                }
            }
        };

        // Needs a logged-in user, because the uid below is read from the current user.
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/get/vip/info");
        HashMap<String, Object> map = BaseRequest.buildParams();
        map.put("uid",
                UserManager
                        .getInstance()
                        .getUser()
                        .getUid());
        // The same empty first argument is used for every post in this class.
        BaseRequest.post("", url, map, callback);
    }

    /**
     * 设置vip隐身信息
     */
    @Override
    public void setVipHide(Noble noble) {
        // On failure the server message is shown as an error toast; on success the view is told
        // the settings were saved.
        JsonCallback<String> callback = new JsonCallback<String>() {
            @Override
            public void onSuccess(int code,
                                  String msg,
                                  String obj) {
                if (code == 0) {
                    ((NobleView) NobleVipPresenter.this.view).onHideSettingSaved();
                } else {
                    ((NobleView) NobleVipPresenter.this.view).showToastTip(false, msg);
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/live-recreation/vip/hide");
        HashMap<String, Object> map = BaseRequest.buildParams();
        map.put("uid",
                UserManager
                        .getInstance()
                        .getUser()
                        .getUid());
        // The type, group and three hide flags are copied from the given Noble, so it must already
        // hold the user's choices.
        map.put("type", noble.getType());
        map.put("group", noble.getGroup());
        map.put("chatHide", noble.getChatHide());
        map.put("rankHide", noble.getRankHide());
        map.put("roomHide", noble.getRoomHide());
        BaseRequest.post("", url, map, callback);
    }

    /**
     * Left empty; data loads only through the explicit request methods.
     */
    @Override
    public void loadData() {

    }

    /**
     * vip续费
     */
    @Override
    public void renewVip(int levelId) {
        // Renewal sends only levelId on top of the base params, with no uid.
        JsonCallback<String> callback = new JsonCallback<String>() {
            @Override
            public void onSuccess(int code,
                                  String msg,
                                  String obj) {
                // On success the toast comes before onRenewSuccess, the reverse of the order used
                // for upgrades.
                if (code == 0) {
                    ((NobleView) NobleVipPresenter.this.view).showToastTip(true,
                                                 ((NobleView) NobleVipPresenter.this.view)
                                                         .getContext()
                                                         .getString(R.string.successFocus));
                    ((NobleView) NobleVipPresenter.this.view).onRenewSuccess();
                } else {
                    ((NobleView) NobleVipPresenter.this.view).showToastTip(false, msg);
                }
            }
        };

        String url = UrlBuilder.build(new StringBuilder(), "/live-recreation/vip/reNewVip");
        HashMap<String, Object> map = BaseRequest.buildParams();
        map.put("levelId", levelId);
        BaseRequest.post("", url, map, callback);
    }

    /**
     * vip升级
     */
    @Override
    public void upgradeVip(int levelId) {
        // Upgrade sends only levelId on top of the base params, like renewal.
        JsonCallback<String> callback = new JsonCallback<String>() {
            @Override
            public void onSuccess(int code,
                                  String msg,
                                  String obj) {
                // On success onUpgradeSuccess runs before the success toast.
                if (code == 0) {
                    ((NobleView) NobleVipPresenter.this.view).onUpgradeSuccess();
                    ((NobleView) NobleVipPresenter.this.view)
                            .showToastTip(true,
                                          ((NobleView) NobleVipPresenter.this.view)
                                                  .getContext()
                                                  .getString(R.string.successFocus));
                } else {
                    ((NobleView) NobleVipPresenter.this.view).showToastTip(false, msg);
                }
            }
        };

        String url = UrlBuilder.build(new StringBuilder(), "/live-recreation/vip/upVip");
        HashMap<String, Object> map = BaseRequest.buildParams();
        map.put("levelId", levelId);
        BaseRequest.post("", url, map, callback);
    }
}
