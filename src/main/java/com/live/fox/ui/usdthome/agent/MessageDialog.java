/*
 * Centred dialog that shows a title and a message given to its constructor, with a single confirm
 * text wired to a ClickDispatcher built from this dialog and code 10. The layout is inflated in
 * onCreate. The window is centred and made 250dp high in show, after super.show. confirmListener
 * is a public field that callers set after construction, as ProxyStatusCallback does.
 */
package com.live.fox.ui.usdthome.agent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.ui.live.ClickDispatcher;
import util.AppUtils;

public final class MessageDialog extends androidx.appcompat.app.AppCompatDialog {


    public final Context context;

    public final String title;
    public final String message;

    /**
     * Marker type with no methods; any object that implements it can be stored in confirmListener.
     */
    public interface ConfirmListener {
    }

    public ConfirmListener confirmListener;





    public MessageDialog(Activity context, String title, String message) {
        super(context, R.style.basedialogstyle);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view's own layout attributes are not applied.
        @SuppressLint("InflateParams") View cq = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.basedialog2, null);
        TextView makesure=cq.findViewById(R.id.tv_bsedialog_ok);

        TextView des=cq.findViewById(R.id.tv_bsedialog_des);
        TextView title=cq.findViewById(R.id.tv_bsedialog_title);

        title.setText(this.title);
        des.setText(message);
        makesure.setOnClickListener(new ClickDispatcher(this, 10));

        setContentView(cq);
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Only the height is set here; the width is left as it already was.
        params.height = AppUtils.dp2px(context, 250);
        getWindow().setAttributes(params);
    }
}
