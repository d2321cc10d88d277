/*
 * Fetches the gift list from the config service and hands a successful, non-null result to a new
 * GiftSaveThread together with this repository, so storing runs off the callback. One shared
 * instance is reached through Holder.
 */
package com.live.fox.ui.svga;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Gift;

import java.util.List;

import app.net2.BaseRequest;
import app.support.ApiConfig;
import db.AdmissionDao;

/**
 * Gift catalogue: fetched from /config-client/config/gift/list and stored locally by
 * GiftSaveThread.
 */
public final class GiftRepository {

    public static final class Holder {
        public static final GiftRepository INSTANCE = new GiftRepository();
    }

    public final AdmissionDao admissionDao = AdmissionDao.getInstance();

    private GiftRepository() {
    }

    public void fetchGifts() {
        BaseRequest.post("", ApiConfig.getConfigBaseUrl() + "/config-client/config/gift/list",
                BaseRequest.buildParams(), new JsonCallback<List<Gift>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Gift> data) {
                        if (code == 0 && data != null) {
                            // Each successful fetch starts its own save thread; a failed code or
                            // null list saves nothing and reports nothing.
                            new GiftSaveThread(GiftRepository.this, data).start();
                        }
                    }
                });
    }
}
