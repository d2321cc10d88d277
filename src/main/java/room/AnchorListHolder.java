package room;

import com.live.fox.data.entity.Anchor;

import java.util.ArrayList;

/**
 * The rooms of the list the user entered a room from, so the player can swipe to the next room.
 */
public final class AnchorListHolder {

    private static final AnchorListHolder INSTANCE = new AnchorListHolder();

    public final ArrayList<Anchor> anchors = new ArrayList<>();

    private AnchorListHolder() {
    }

    public static AnchorListHolder get() {
        return INSTANCE;
    }
}
