package com.live.fox.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.fox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A lottery game of config-client/config/cp/listNew (name = English key such as "ssc", chinese =
 * display name, playMethod = HTML rules). The same type also serves as a bet chip (resId, value,
 * check): {@link #chipsVOS()} is the shared chip list, whose last entry is the custom amount.
 */
public class LiveGame implements Parcelable {
    /**
     * Built once and shared by every caller, so changing check or value on an entry is seen by
     * every bet screen.
     */
    private static List<LiveGame> chips;

    private int id;
    private String name;
    private String chinese;
    private String icon;
    private String playMethod;
    private int gameType;
    private long liveRoomId;
    /** Local icon (or chip image) resource. */
    public int resId;
    /** Chip amount as text. */
    public String value;
    /** Chip selected flag. */
    public boolean check;

    public LiveGame() {
    }

    /**
     * Chip constructor; the game fields keep their defaults (0 or null).
     */
    public LiveGame(int resId, String value) {
        this.resId = resId;
        this.value = value;
    }

    /** The chips offered for betting, shared by every bet screen; the last one holds the custom amount. */
    public static synchronized List<LiveGame> chipsVOS() {
        if (chips == null) {
            chips = new ArrayList<>();
            chips.add(new LiveGame(R.drawable.ic_chip_5, "5"));
            chips.add(new LiveGame(R.drawable.ic_chip_10, "10"));
            chips.add(new LiveGame(R.drawable.ic_chip_50, "50"));
            chips.add(new LiveGame(R.drawable.ic_chip_100, "100"));
            chips.add(new LiveGame(R.drawable.ic_chip_500, "500"));
            chips.add(new LiveGame(R.drawable.ic_chip_1000, "1000"));
            // The custom chip is always the last one, index 6. It starts with the value "5", the
            // same as the first chip.
            chips.add(new LiveGame(R.drawable.ic_chip_custom, "5"));
        }
        // Returns the live list, not a copy; adding or removing entries changes it for everyone.
        return chips;
    }

    /**
     * The read order must match writeToParcel field for field. A new field goes into both methods
     * at the same position.
     */
    protected LiveGame(Parcel in) {
        id = in.readInt();
        name = in.readString();
        chinese = in.readString();
        icon = in.readString();
        playMethod = in.readString();
        gameType = in.readInt();
        liveRoomId = in.readLong();
        resId = in.readInt();
        value = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        check = in.readByte() != 0;
    }

    public static final Creator<LiveGame> CREATOR = new Creator<LiveGame>() {
        @Override
        public LiveGame createFromParcel(Parcel in) {
            return new LiveGame(in);
        }

        @Override
        public LiveGame[] newArray(int size) {
            return new LiveGame[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(chinese);
        dest.writeString(icon);
        dest.writeString(playMethod);
        dest.writeInt(gameType);
        dest.writeLong(liveRoomId);
        dest.writeInt(resId);
        dest.writeString(value);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(String playMethod) {
        this.playMethod = playMethod;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public long getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
    }
}
