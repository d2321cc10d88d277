package com.live.fox.manager;

import com.live.fox.data.entity.User;

import userdata.UserStore;

/** Read access to the signed-in user for the agent screens. */
public final class AppUserManager {

    private static final AppUserManager INSTANCE = new AppUserManager();

    private AppUserManager() {
    }

    public static AppUserManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public User getUserBaseInfo() {
        // Reads through UserStore, the same store UserManager uses, so both see the same user.
        return UserStore.getUser();
    }
}
