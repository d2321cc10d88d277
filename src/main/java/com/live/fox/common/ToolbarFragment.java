/*
 * Base fragment that builds a shared toolbar layout: initToolbar finds the toolbar views, makes
 * the toolbar the activity's action bar and shows a text title. When the page is full-window the
 * toolbar is extended under the status bar.
 */
package com.live.fox.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.live.fox.R;
import com.live.fox.utils.StatusBarUtils;

import app.dialog.BaseFragment2;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

/**
 * 基础模板类
 */
public abstract class ToolbarFragment
        extends BaseFragment2 {
    public static final int DEFAULT_MODE = 0;

    //初始化 toolbar
    public Toolbar toolbar;
    //左上角按钮(图标)
    public ImageView leftIcon;
    //左上角按钮(文字)
    public TextView leftText;
    //页面标题
    public TextView titleText;
    //标题logo
    public ImageView titleIcon;
    //右上按钮(文字)
    public TextView rightText;

    /**
     * The view must contain every toolbar id looked up below, and the host activity must be an
     * AppCompatActivity, since requireActivity is cast to one.
     */
    public final void initToolbar(View view,
                                  String title,
                                  boolean isFullWindow) {
        // The views are stored in fields so subclasses can change them after this call.
        toolbar = view.findViewById(R.id.toolbar);
        leftIcon = view.findViewById(R.id.title_iv_head_left);
        leftText = view.findViewById(R.id.tv_head_left);
        titleText = view.findViewById(R.id.tv_head_title);
        titleIcon = view.findViewById(R.id.iv_head_title);
        ImageView rightIcon = view.findViewById(R.id.iv_head_right);
        rightText = view.findViewById(R.id.tv_head_right);
        // Only full-window pages draw under the status bar, so only they need the extra height.
        if (isFullWindow) {
            applyStatusBarPadding(toolbar);
        }
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //设置返回键的点击事件(使用系统自带的箭头)
        toolbar.setNavigationOnClickListener(new ClickDispatcher(
                this,
                7));

        //左上角图片按钮监听
        leftIcon.setOnClickListener(new ClickDispatcher2(this, 6));

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //显示文字标题
        titleText.setVisibility(View.VISIBLE);
        // The text title and the logo are exclusive: the text is shown and the logo hidden.
        titleIcon.setVisibility(View.GONE);
        titleText.setText(title);

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Expects the toolbar to have a fixed pixel height, since the status bar height is added to
     * it.
     */
    public final void applyStatusBarPadding(View toolbar) {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // For example a 48px toolbar with a 24px status bar becomes 72px tall.
        layoutParams.height += StatusBarUtils.getStatusBarHeight();
        toolbar.setLayoutParams(layoutParams);
        // The same amount goes into top padding so the toolbar content sits below the status bar.
        toolbar.setPadding(0,
                           StatusBarUtils.getStatusBarHeight(),
                           0,
                           0);
    }
}
