/*
 * Shows a title, a message, and a left and right button, all supplied by setContent before the
 * dialog is shown. These values live only in fields, not in the arguments or saved state. A button
 * without its own listener just closes the dialog.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

/**
 * Title, message and two buttons; texts and button actions come from {@link #setContent}, null
 * button texts keep the layout's cancel/confirm labels.
 */
public class CommonDialog extends DialogFragment {

    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    /**
     * Must be called before the view is created; values set later do not reach a view already
     * built. A listener passed here replaces the default close action, so it must call dismiss
     * itself if the dialog should close.
     */
    public void setContent(String title, String content, String leftText, String rightText,
                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content set before a re-creation is gone, so a restored dialog closes.
        if (title == null && content == null) {
            dismiss();
            return;
        }
        ((TextView) view.findViewById(R.id.tv_common_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_common_content)).setText(content);
        TextView left = view.findViewById(R.id.tv_common_left);
        TextView right = view.findViewById(R.id.tv_common_right);
        // TextUtils.isEmpty covers both null and "", so either one keeps the label from the
        // layout.
        if (!TextUtils.isEmpty(leftText)) left.setText(leftText);
        if (!TextUtils.isEmpty(rightText)) right.setText(rightText);
        // Without a listener, the button's only action is to close the dialog.
        left.setOnClickListener(leftListener != null ? leftListener : v -> dismiss());
        right.setOnClickListener(rightListener != null ? rightListener : v -> dismiss());
    }
}
