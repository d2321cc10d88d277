package liveroom;

import com.live.fox.data.entity.Anchor;

import java.util.ArrayList;
import java.util.List;

/** The room list the user entered a live room from, so the room can switch to the next one. */
public final class LiveRoomCache {

    /**
     * Created once when the class loads, so the whole process shares one list.
     */
    private static final LiveRoomCache INSTANCE = new LiveRoomCache();

    private final ArrayList<Anchor> anchorList = new ArrayList<>();

    private LiveRoomCache() {
    }

    public static LiveRoomCache getInstance() {
        return INSTANCE;
    }

    public List<Anchor> getAnchorList() {
        // Returns the live list itself, so changes made by callers are seen by every other user.
        return anchorList;
    }
}
