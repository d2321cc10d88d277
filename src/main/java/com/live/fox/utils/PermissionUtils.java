/*
 * Reads the permissions this app declares in its manifest once, when the class loads, and keeps
 * them in a static list. The nested PermissionActivity reads that list in both onCreate and
 * onRequestPermissionsResult.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.AppContextHolder;

/**
 * 权限请求
 */
public final class PermissionUtils {
    /**
     * Never null: it is an empty list when the package has no requested permissions or cannot be
     * found.
     */
    public static final List<String> permissions;
    
    static {
        // The lookup runs in the static initializer, so AppContextHolder.getApp() must already
        // return the application when this class is first used.
        String packageName = AppContextHolder.getApp().getPackageName();
        PackageManager packageManager = AppContextHolder.getApp().getPackageManager();
        List<String> temp;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none, so both that case and
            // the lookup failure still yield a list.
            temp = packageInfo.requestedPermissions == null
                    ? Collections.<String>emptyList()
                    : Arrays.asList(packageInfo.requestedPermissions);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            temp = Collections.emptyList();
        }
        permissions = temp;
    }
    
    public static class PermissionActivity extends Activity {
        
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            List<String> requested = PermissionUtils.permissions;
            throw null;
        }
        
        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults) {
            List<String> requested = PermissionUtils.permissions;
            throw null;
        }
    }
}
