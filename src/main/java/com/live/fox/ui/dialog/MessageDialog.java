/*
 * Shows a centered, no-title dialog with a title and body taken from its fragment arguments.
 * newInstance sets them once, so they are kept across recreation. Its one button reports to a
 * ClickDispatcher with code 21.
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
 * Message dialog (arguments "title", "content") closed by its button.
 */
public class MessageDialog extends DialogFragment {

    public static MessageDialog newInstance(String title, String content) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        // The arguments are used because the no-argument constructor is the only one the system
        // calls when it recreates the dialog.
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
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty Bundle is used, so title and content become empty strings
        // rather than causing a null access.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_message_title)).setText(args.getString("title", ""));
        ((TextView) view.findViewById(R.id.tv_message_content)).setText(args.getString("content", ""));
        // The click is handed to a ClickDispatcher that holds this dialog and the code 21, instead
        // of dismissing directly.
        view.findViewById(R.id.tv_message_ok).setOnClickListener(new ClickDispatcher(this, 21));
    }
}
