package account;

import com.live.fox.data.entity.User;

import userdata.UserStore;

/** Read access to the signed-in user. */
public final class UserSession {

    /**
     * Static access only; there is no instance.
     */
    private UserSession() {
    }

    /** The signed-in user, or null. */
    public static User getUser() {
        // Nothing is cached here; every call reads UserStore afresh.
        return UserStore.getUser();
    }
}
