/*
 * Stores one filter choice and moves it through an Android Parcel. writeToParcel writes name,
 * select, queryType and type in that order, and the Parcel constructor reads them back in the same
 * order. The public constructor sets only name and select, so queryType and type stay 0 until
 * their setters are called.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One choice of a FilterDialog: label, selected flag, and the filter value it stands for. */
public class FilterItemEntity implements Parcelable {
    private String name;
    private boolean select;
    /** 1 = type filter, otherwise time filter (transaction records). */
    private int queryType;
    private int type;

    public FilterItemEntity(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    protected FilterItemEntity(Parcel in) {
        name = in.readString();
        // select travels as a single byte: true is written as 1, and any non-zero byte reads back
        // as true. So 1 gives true and 0 gives false.
        select = in.readByte() != 0;
        queryType = in.readInt();
        type = in.readInt();
    }

    public static final Creator<FilterItemEntity> CREATOR = new Creator<FilterItemEntity>() {
        @Override
        public FilterItemEntity createFromParcel(Parcel in) {
            return new FilterItemEntity(in);
        }

        @Override
        public FilterItemEntity[] newArray(int size) {
            return new FilterItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is allowed, because writeString and readString carry null through the
        // parcel.
        dest.writeString(name);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(queryType);
        dest.writeInt(type);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
