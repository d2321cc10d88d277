/*
 * Turns the shop's gift response into the list on ShopActivity. It logs the response as JSON,
 * keeps only gifts with type 1 and isShow 1, sorts them ascending by sort value with
 * GiftSortComparator, and hands them to the adapter. A non-zero code shows the description as the
 * empty view.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShopGiftCallback extends JsonCallback<List<Gift>> {

    public final ShopActivity activity;

    public ShopGiftCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String desc, List<Gift> gifts) {
        if (gifts != null) {
            Gson gson = new Gson();
            String json = gson.toJson(gifts);
            LogUtils2.log(code + "," + desc + "," + json);
        }
        if (code == 0) {
            // Code 0 with a null list leaves the adapter unchanged and shows no empty view.
            if (gifts != null) {
                ArrayList<Gift> list = new ArrayList<>();
                for (Gift gift : gifts) {
                    // For example, gifts (type 1, isShow 1, sort 3), (type 2, isShow 1, sort 0)
                    // and (type 1, isShow 1, sort 1) leave two gifts, sorted as sort 1 then sort
                    // 3.
                    if (gift.getType() == 1 && gift.getIsShow() == 1) {
                        list.add(gift);
                    }
                }
                Collections.sort(list, new GiftSortComparator());
                activity.adapter.setNewData(list);
            }
        } else {
            activity.showEmptyView(desc);
        }
    }
}
