/*
 * Settings screen: it shows the app version, the cache size and whether the overlay permission is
 * granted, and routes seven buttons to onClick. The buttons lead to a logout confirmation, the
 * overlay permission page, the about page, the system app-details page, the blacklist, cache
 * clearing and the login device manager. onResume calls clearCacheData, which reads the cache size
 * into the text view and then empties the badge, admission_animation and gift tables and the
 * external live directory. So those are wiped on every resume, not only on tapping clear. The
 * overlay icon is checked again when the permission page returns with request code 0.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.common.MultiClickListener;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.ui.h5.UserIndexActivity;
import com.live.fox.utils.AppVersionUtils;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.FileUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;

import app.ui.click.ClickDispatcher2;
import db.AdmissionDao;
import live.kotlin.code.ui.main.LoginDeviceMangerActivity;
import app.state.AppState;

public class SettingActivity extends BaseHeadActivity {
    public static int initFlag = 0;
    public TextView cacheText;

    public ImageView permissionIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        WindowUtils.init(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.system_setting), true);

        TextView settingLanguage = findViewById(R.id.setting_language);
        // Language selection uses its own dispatcher instead of this activity's onClick.
        settingLanguage.setOnClickListener(new ClickDispatcher2(this, 25));

        cacheText = findViewById(R.id.tv_cache);
        TextView versionText = findViewById(R.id.tv_version);
        permissionIcon = findViewById(R.id.iv_permision);

        findViewById(R.id.layout_privacysetting).setOnClickListener(this);
        findViewById(R.id.layout_black).setOnClickListener(this);
        findViewById(R.id.layout_clearcache).setOnClickListener(this);
        findViewById(R.id.layout_about).setOnClickListener(this);
        findViewById(R.id.tv_loginout).setOnClickListener(this);
        findViewById(R.id.layout_permisionsetting).setOnClickListener(this);
        findViewById(R.id.tvDeviceTitle).setOnClickListener(this);
        String versionName = AppVersionUtils.getVersionName();
        // In debug mode a single space is appended instead of the csb string.
        String csb = AppState.debugMode ? " " : this.getString(R.string.csb);
        // The version name is passed with a leading "-" into the currentBan format.
        String desc = String.format(this.getString(R.string.currentBan), "-" + versionName);
        versionText.setText(desc + csb);
        TextView aboutText = findViewById(R.id.setting_about);
        // "IDOL" is removed from the app name before it is appended to the about label.
        aboutText.setText(this.getString(R.string.aboutUs) + " " + this.getString(R.string.app_name).replace("IDOL", ""));
        // Before API 23 the overlay permission is not granted at run time and canDrawOverlays does
        // not exist, so older devices always show the on icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            permissionIcon.setImageResource(R.drawable.permisionoff);
        } else {
            permissionIcon.setImageResource(R.drawable.permisionon);
        }
    }

    public final void clearCacheData() {
        // The size is read before the tables and directory are deleted, so the text shows the size
        // as it was when this call began.
        String s = FileUtils2.getCacheSize(this);
        cacheText.setText(s);
        //清除数据库，badge
        AdmissionDao badgeDao = AdmissionDao.getInstance();
        badgeDao.open();
        // Passing null as the where clause deletes every row in the table.
        badgeDao.database.delete("badge", null, null);
        badgeDao.close();
        //清除数据库，admission_animation
        AdmissionDao admissionDao = AdmissionDao.getInstance();
        admissionDao.open();
        admissionDao.database.delete("admission_animation", null, null);
        admissionDao.close();
        //清除数据库，礼物
        AdmissionDao giftDao = AdmissionDao.getInstance();
        giftDao.open();
        giftDao.database.delete("gift", null, null);
        giftDao.close();

        // The external live directory is removed after the three tables are cleared.
        FileUtils2.deleteDir(AppState.externalLivePath);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loginout:
                // Logout happens only through the confirm dialog, which receives two listeners
                // built here.
                DialogUtils.showConfirm(this, this.getString(R.string.sureExit), new com.google.android.exoplayer2.extractor.flv.a_2(26), new MultiClickListener(this, 8));
                break;
            case R.id.layout_permisionsetting:
                // If no activity can handle the overlay settings intent, the exception is only
                // printed and the screen stays as it is.
                try {
                    // Request code 0 is the one onActivityResult checks to refresh the permission
                    // icon.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_about:
                //关于我们
                UserIndexActivity.start(this, getString(R.string.userAgreement), "file:///android_asset/link.html");
                break;
            case R.id.layout_privacysetting:
                //应用详情设置
            {
                // The package name is read from the application instance to open this app's system
                // details page.
                String packageName = CommonApp.instance.getPackageName();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
                break;
            }
            case R.id.layout_black:
                AppState.rankOpened = true;
                Intent intent = new Intent(this, BlackLIstActivity.class);
                startActivity(intent);
                //黑名单
                break;
            case R.id.layout_clearcache:
                // FileUtils.clearCache runs first, then clearCacheData clears the DAO tables and
                // directory and updates the size text.
                FileUtils.clearCache();
                clearCacheData();
                break;
            case R.id.tvDeviceTitle:
                startActivity(new Intent(this, LoginDeviceMangerActivity.class));
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay permission page's result is handled. The result code is ignored because
        // the permission state is read again directly.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                permissionIcon.setImageResource(R.drawable.permisionoff);
            } else {
                permissionIcon.setImageResource(R.drawable.permisionon);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume re-reads the cache size and also clears the badge, admission and gift tables
        // and the live directory.
        clearCacheData();
    }
}
