package com.live.fox.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.R;

/**
 * Shows a login page fragment in the login screen's frame, replacing the current one.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void addFragment(FragmentManager fm, Fragment fragment) {
        // Replaces whatever page is in the frame. Allowing state loss means it does not throw
        // after the state is saved.
        fm.beginTransaction()
                .replace(R.id.login_frame_layout, fragment)
                .commitAllowingStateLoss();
    }
}
