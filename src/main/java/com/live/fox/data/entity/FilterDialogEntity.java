/*
 * Carries a filter dialog's items and position across an Android Parcel. writeToParcel writes the
 * typed item list and then the int. The Parcel constructor reads them back in that same order,
 * rebuilding each item through FilterItemEntity.CREATOR.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Arguments of a FilterDialog: its items and the y offset where the dialog is shown. */
public class FilterDialogEntity implements Parcelable {
    /**
     * The list starts empty rather than null, so a fresh instance can be written and iterated at
     * once. After setFilterItems(null), the list is written as null and reads back as null.
     */
    private List<FilterItemEntity> filterItems = new ArrayList<>();
    private int position;

    public FilterDialogEntity() {
    }

    protected FilterDialogEntity(Parcel in) {
        // These reads must stay in step with writeToParcel; reading the int before the list would
        // misalign the stream.
        filterItems = in.createTypedArrayList(FilterItemEntity.CREATOR);
        position = in.readInt();
    }

    public static final Creator<FilterDialogEntity> CREATOR = new Creator<FilterDialogEntity>() {
        @Override
        public FilterDialogEntity createFromParcel(Parcel in) {
            return new FilterDialogEntity(in);
        }

        @Override
        public FilterDialogEntity[] newArray(int size) {
            return new FilterDialogEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(filterItems);
        dest.writeInt(position);
    }

    public List<FilterItemEntity> getFilterItems() {
        return filterItems;
    }

    public void setFilterItems(List<FilterItemEntity> filterItems) {
        this.filterItems = filterItems;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
