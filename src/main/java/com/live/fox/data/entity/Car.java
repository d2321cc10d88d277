package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/** The user's cars (cc/user/prop/car): the shown car and the owned list. */
public class Car implements Serializable {
    /**
     * Gift id of the shown car, the same kind of id as CarList.gid. carList may be null.
     */
    private int showGid;
    private List<CarList> carList;

    public int getShowGid() {
        return showGid;
    }

    public void setShowGid(int showGid) {
        this.showGid = showGid;
    }

    public List<CarList> getCarList() {
        return carList;
    }

    public void setCarList(List<CarList> carList) {
        this.carList = carList;
    }

}
