/*
 * Handles the response listing the user's owned props. It stores the returned Car on
 * MyPronActivity, looks up each owned entry as a Gift through AdmissionDao, copies the entry's end
 * time and count onto that gift, and hands the resulting list to the activity's prop adapter. A
 * failed request or a null car shows the empty view instead.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Car;
import com.live.fox.data.entity.CarList;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;

import db.AdmissionDao;

public final class CarListCallback extends JsonCallback<Car> {

    public final MyPronActivity activity;

    public CarListCallback(MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String desc, Car car) {
        if (code == 0 && car != null) {
            // selectedCar is stored before the list is built because MyPronAdapter compares each
            // row's gid with its show gid to tick the displayed prop.
            activity.selectedCar = car;
            if (car.getCarList() != null) {
                AdmissionDao dao = AdmissionDao.getInstance();
                ArrayList<Gift> list = new ArrayList<>();
                for (int i = 0; i < car.getCarList().size(); i++) {
                    CarList item = (CarList) car.getCarList().get(i);
                    Gift gift = dao.getGift(item.getGid());
                    LogUtils2.log("礼物数据" + gift.getGname());
                    // Gifts that resolve to gid 0 are left out, so three owned entries where one
                    // resolves to gid 0 give a two-row list.
                    if (gift.getGid() != 0) {
                        gift.setEndTIme(item.getEndTime());
                        gift.setNum(item.getNum());
                        list.add(gift);
                    }
                }
                // setNewData still runs after the empty view is shown, so an empty result also
                // clears any rows from an earlier load.
                if(list.size() == 0 ) {
                    activity.showEmptyView(activity.getString(R.string.noProps));
                }
                activity.propAdapter.setNewData(list);
            }
        } else {
            activity.showEmptyView(activity.getString(R.string.empty_data));
            // A null car with code 0 only shows the empty view, and the server's description is
            // toasted only for an error code.
            if (code != 0) {
                ToastUtils.show(desc);
            }
        }
    }

}
