/*
 * Carries the bet dialog's arguments between Android components as a Parcelable. writeToParcel
 * flattens the five fields, and the protected constructor, reached through CREATOR, rebuilds them.
 * Both walk the fields in one fixed order: chips, liveId, enterForm, times, threeMinute. That
 * order is the only thing that ties each written value to the field it is read back into.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.fox.data.entity.response.LiveGame;

/**
 * Arguments of a lottery bet dialog: the game, the room it is played in, where the bet was entered
 * from, the multiple, and whether the game runs on the three-minute cycle.
 */
public class LotteryBetEntity implements Parcelable {
    private LiveGame chips;
    private long liveId;
    private int enterForm;
    private int times;
    private boolean threeMinute;

    /**
     * Leaves chips null, the numbers 0 and threeMinute false until the setters run.
     */
    public LotteryBetEntity() {
    }

    protected LotteryBetEntity(Parcel in) {
        // Passing LiveGame's class loader lets the nested Parcelable be instantiated when the
        // parcel is read in another component.
        chips = in.readParcelable(LiveGame.class.getClassLoader());
        liveId = in.readLong();
        enterForm = in.readInt();
        times = in.readInt();
        // The flag travels as a byte: 1 for true, 0 for false. Any non-zero byte reads back as
        // true.
        threeMinute = in.readByte() != 0;
    }

    public static final Creator<LotteryBetEntity> CREATOR = new Creator<LotteryBetEntity>() {
        @Override
        public LotteryBetEntity createFromParcel(Parcel in) {
            return new LotteryBetEntity(in);
        }

        @Override
        public LotteryBetEntity[] newArray(int size) {
            return new LotteryBetEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding or reordering a write here needs the same change in the constructor above, or each
     * later field is read from another field's bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(chips, flags);
        dest.writeLong(liveId);
        dest.writeInt(enterForm);
        dest.writeInt(times);
        dest.writeByte((byte) (threeMinute ? 1 : 0));
    }

    public LiveGame getChips() {
        return chips;
    }

    public void setChips(LiveGame chips) {
        this.chips = chips;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public int getEnterForm() {
        return enterForm;
    }

    public void setEnterForm(int enterForm) {
        this.enterForm = enterForm;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isThreeMinute() {
        return threeMinute;
    }

    public void setThreeMinute(boolean threeMinute) {
        this.threeMinute = threeMinute;
    }
}
