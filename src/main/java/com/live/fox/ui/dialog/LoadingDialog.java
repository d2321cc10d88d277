/*
 * Provides a loading dialog in the LoadingDialog style, built through Builder with an optional
 * message and two cancel flags. Builder.create inflates dialog_loading and sets it as the content.
 * With no message it hides the text and drops the box's minimum size; otherwise it shows the text
 * in a box of at least 92 by 88 dp. show then removes the dim behind the dialog unless dimmed was
 * set true first.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.utils.DensityUtil;
import com.live.fox.utils.StringUtils;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    /**
     * Only matters if set before show; when false, the default, show sets dimAmount to 0 so the
     * screen behind is not darkened.
     */
    public boolean dimmed = false;

    @Override
    public final void show() {
        if(!dimmed){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0f;
            getWindow().setAttributes(lp);
        }
        // The attributes change before super.show, so the dialog appears already undimmed.
        super.show();
    }

    public static final class Builder {

        public final Context context;

        public String message;

        /**
         * Both flags default to false, so a dialog created without changing them ignores back
         * presses and outside taps.
         */
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public final LoadingDialog create() {
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

            final LoadingDialog dialog = new LoadingDialog(context);

            LinearLayout layout_ll = (LinearLayout) view.findViewById(R.id.layout_ll);

            TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
            if (StringUtils.isEmpty(message)) {
                tipTextView.setVisibility(View.GONE);

                // With no message, the minimums are cleared so the box shrinks to fit the
                // remaining content.
                layout_ll.setMinimumWidth(0);
                layout_ll.setMinimumHeight(0);
            } else {
                tipTextView.setVisibility(View.VISIBLE);// 设置加载信息
                tipTextView.setText(message);

                // Sizes are given in dp so the box keeps the same physical size at any density;
                // for example, 92 dp is 276 px at density 3.
                layout_ll.setMinimumWidth(DensityUtil.dp2px(92f));
                layout_ll.setMinimumHeight(DensityUtil.dp2px(88f));
            }

            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }

    }

}
