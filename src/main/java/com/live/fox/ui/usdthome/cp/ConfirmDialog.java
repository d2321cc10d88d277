/*
 * Shows a centered two-button confirmation dialog with a caller-supplied title and message. The
 * constructor only stores the values, onCreate inflates the layout and wires the buttons, and show
 * sizes the window after it is displayed. Cancel dismisses the dialog. OK only forwards to
 * listener, so closing the dialog after confirmation is left to the listener.
 */
package com.live.fox.ui.usdthome.cp;

import android.app.Activity;
import android.content.Context;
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

public final class ConfirmDialog extends AppCompatDialog {

    public final String title;
    public final String message;
    public final Context context;

    /**
     * Assigned by the caller after construction; while it is null, tapping OK does nothing and the
     * dialog stays open.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Activity activity, String title, String message){
        super(activity, R.style.basedialogstyle);
        this.context = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("-->--点击退出onCreate");
        WeakReference<Activity> activityRef = CommonApp.activityRef;
        // Inflated from CommonApp.appContext rather than from the Activity passed to the
        // constructor, with no parent; the view is installed further down with setContentView.
        View v = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.basedialog, null);
        TextView tvTitle = v.findViewById(R.id.tv_bsedialog_title);
        TextView tvMessage = v.findViewById(R.id.tv_bsedialog_des);
        TextView tvCancel = v.findViewById(R.id.tv_bsedialog_cancel);
        TextView tvOk = v.findViewById(R.id.tv_bsedialog_ok);

        tvTitle.setText(title);
        tvMessage.setText(message);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.OnListener();
                }
            }
        });

        setContentView(v);
    }

    @Override
    public final void show() {
        // The attributes are changed after super.show() so they apply to the window as shown. The
        // height is fixed at 158dp, converted to pixels for this device by AppUtils.dp2px.
        super.show();
        System.out.println("-->--点击退出show");
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;

        int windowHeight = context.getResources().getDisplayMetrics().heightPixels;

        layoutParams.height = AppUtils.dp2px(context,158.0f);
        getWindow().setAttributes(layoutParams);
    }

    public interface ConfirmListener {
        void OnListener();
    }
}
