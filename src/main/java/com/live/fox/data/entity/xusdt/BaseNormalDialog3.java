/*
 * A centered dialog that shows a description and an OK button, and hands the OK tap to a listener
 * that the caller supplies. The constructors store the context and the text. onCreate builds the
 * view the first time the dialog is shown, and show then resizes the window on every call.
 */
package com.live.fox.data.entity.xusdt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;
import com.live.fox.common.CommonApp;

import java.lang.ref.WeakReference;

import util.AppUtils;

/**
 * The stored mContext is used only in show, to read display metrics and convert dp. Inflation in
 * onCreate uses CommonApp.appContext instead.
 */
public class BaseNormalDialog3 extends AppCompatDialog {

    private Context mContext;
    private String title;
    private String des;
    private onListener listener;

    /**
     * Applies the R.style.basedialogstyle theme. The other two constructors use either the default
     * theme or the theme passed in.
     */
    public BaseNormalDialog3(Context context, String title, String des) {
        super(context, R.style.basedialogstyle);
        this.mContext = context;
        this.title = title;
        this.des= des;
    }

    /**
     * Uses AppCompatDialog's cancelable-and-cancel-listener constructor. The onListener field
     * stays null here until setListener is called.
     */
    public BaseNormalDialog3(Context context, String title, String des, boolean b, DialogInterface.OnCancelListener listener) {
        super(context, b, listener);
        this.mContext = context;
        this.title = title;
        this.des = des;
    }

    public BaseNormalDialog3(Context context, int theme , String title, String des) {
        super(context, theme);
        this.mContext = context;
        this.title = title;
        this.des = des;
    }

    /**
     * A static accessor used by the click handler. Because the listener is read at click time,
     * setListener may be called before or after show.
     */
    public static BaseNormalDialog3.onListener getListener(BaseNormalDialog3 baseNormalDialog) {
        return baseNormalDialog.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("-->--点击退出onCreate");
        WeakReference<Activity> activityRef = CommonApp.activityRef;
        // The description goes into tv_bsedialog_des. The title field is not placed in this
        // layout.
        View rootview = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.basedialog3,null);
        TextView d = rootview.findViewById(R.id.tv_bsedialog_des);
        TextView ok = rootview.findViewById(R.id.tv_bsedialog_ok);

        d.setText(des);

        // The OK handler only forwards the tap and does not dismiss the dialog. If no listener is
        // set, the tap does nothing.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(BaseNormalDialog3.this) != null) {
                    getListener(BaseNormalDialog3.this).OnListener();
                }
            }
        });
        setContentView(rootview);

    }

    public void setListener(BaseNormalDialog3.onListener listener){
        this.listener = listener;
    }

    public interface onListener{
        public void OnListener();
    }

    /**
     * super.show() must run first. The first show triggers onCreate, and the window attributes are
     * then overwritten: gravity becomes CENTER and height becomes 250dp through AppUtils.dpToPx.
     * Because this runs on every show, the height is reapplied each time.
     */
    @Override
    public void show() {
        super.show();
        System.out.println("-->--点击退出show");
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        int hd = mContext.getResources().getDisplayMetrics().heightPixels; //屏幕高度，从下面的导航条以上
        layoutParams.height = AppUtils.dpToPx(mContext,250.0F);
        getWindow().setAttributes(layoutParams);
    }
}
