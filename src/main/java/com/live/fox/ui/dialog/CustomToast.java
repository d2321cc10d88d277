/*
 * Builds a centred toast from the dialog_toast layout that shows a message and a success or
 * failure icon. Callers set the Builder's public message and success fields, then call createToast
 * with a duration. The returned toast is not shown; the caller must show it.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.live.fox.R;

/**
 * Adds nothing to Toast; it is the type that Builder.createToast returns.
 */
public final class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }

    public static final class Builder {

        public final Context context;

        public String message;// Toast显示信息

        /**
         * Defaults to true, so a builder left unchanged shows the success icon.
         */
        public boolean success = true;// 显示成功还是失败

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param duration Toast显示时间长短
         */
        public final CustomToast createToast(int duration) {
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);

            final CustomToast t = new CustomToast(context);
            TextView t_text = (TextView) view.findViewById(R.id.t_text);
            ImageView t_image = (ImageView) view.findViewById(R.id.t_image);

            // A null or empty message leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(message)) {
                t_text.setText(message);
            }
            if (success) {
                t_image.setImageResource(R.drawable.ic_toast_success);
            } else {
                t_image.setImageResource(R.drawable.ic_toast_failure);
            }

            t.setView(view);
            t.setDuration(duration);
            // Centre gravity with zero offsets puts the toast in the middle of the screen instead
            // of the default position.
            t.setGravity(Gravity.CENTER, 0, 0);

            return t;
        }

    }

}
