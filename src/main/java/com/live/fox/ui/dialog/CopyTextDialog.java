/*
 * Shows a title and a text taken from the "title" and "content" arguments. A copy button is
 * handled by a ClickDispatcher with code 16, and a close icon dismisses.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

import app.ui.click.ClickDispatcher;

/**
 * Shows a text (argument "content", titled "title") with a button that copies it.
 */
public class CopyTextDialog extends DialogFragment {

    /**
     * Holds the text view once the view is created; it is null before that.
     */
    public TextView contentText;

    public static CopyTextDialog newInstance(String title, String content) {
        CopyTextDialog dialog = new CopyTextDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_copy_text, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty Bundle is used, so both texts fall back to "".
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_copy_title)).setText(args.getString("title", ""));
        contentText = view.findViewById(R.id.tv_copy_content);
        // getString with a default also returns "" when the key holds null, so the view never gets
        // null.
        contentText.setText(args.getString("content", ""));
        view.findViewById(R.id.tv_copy).setOnClickListener(new ClickDispatcher(this, 16));
        view.findViewById(R.id.iv_copy_close).setOnClickListener(v -> dismiss());
    }
}
