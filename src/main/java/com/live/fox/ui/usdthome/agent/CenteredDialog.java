/*
 * Dialog that shows a view supplied by the caller and, each time it is shown, centres its window
 * and sizes it against the screen. The view is only attached in onCreate. Window attributes are
 * set after super.show, which is the point where onCreate has already run. The window's width and
 * height are the screen's pixel size minus fixed dp margins, so the dialog grows and shrinks with
 * the device's screen.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.live.fox.R;
import util.AppUtils;

public final class CenteredDialog extends androidx.appcompat.app.AppCompatDialog {
    public final Context context;
    public final View contentView;

    /**
     * 构造器
     */
    public CenteredDialog(Context context, View contentView) {
        super(context, R.style.basedialogstyle); // 使用基础样式
        this.context = context;
        this.contentView = contentView;
    }

    /**
     * 创建时设置布局内容
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView); // 设置内容视图
    }

    /**
     * 显示对话框时动态设置窗口属性
     */
    @Override
    public final void show() {
        super.show(); // 调用父类的 show 方法
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取窗口参数
        params.gravity = Gravity.CENTER; // 设置对话框位置为屏幕中央

        DisplayMetrics dm = context.getResources().getDisplayMetrics(); // 获取屏幕参数
        int screenWidth = dm.widthPixels; // 获取屏幕宽度
        int screenHeight = dm.heightPixels; // 获取屏幕高度

        params.height = screenHeight - AppUtils.dp2px(context, 150); // 减去总共 150dp
        params.width = screenWidth - AppUtils.dp2px(context, 75); // 减去总共 75dp

        // 添加对话框的窗口标志
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setAttributes(params); // 应用窗口属性到对话框
    }
}
