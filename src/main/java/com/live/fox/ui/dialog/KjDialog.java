/*
 * Shows a full-width sheet pinned to the bottom of the screen with three buttons. Two pass their
 * click to shared dispatchers, ClickDispatcher2 with code 12 and ClickDispatcher with code 14, and
 * the third only dismisses. The dialog takes no arguments and holds no state.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

/**
 * Draw menu of the room: the latest results of every lottery, or the user's own draw records.
 */
public class KjDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is
        // fetched defensively and the layout step is skipped in that case.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // This runs in onStart, after the dialog's window exists, so the sheet spans the full
            // width and is only as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_kj, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_kj_result).setOnClickListener(new ClickDispatcher2(this, 12));
        view.findViewById(R.id.tv_kj_record).setOnClickListener(new ClickDispatcher(this, 14));
        // The cancel button closes the dialog directly and does not go through a dispatcher.
        view.findViewById(R.id.tv_kj_cancel).setOnClickListener(v -> dismiss());
    }
}
