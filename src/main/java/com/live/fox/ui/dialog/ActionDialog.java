/*
 * Shows a full-width bottom sheet whose rows are built at view creation from the "actions" string
 * array, plus a cancel row. Tapping a row stores its position in selectedIndex and dismisses.
 * Cancel dismisses and leaves selectedIndex untouched, so -1 there means no choice was made.
 * Nothing in this class calls listener.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

/**
 * Bottom action sheet: one row per text of argument "actions", plus cancel. The chosen row index
 * is kept in {@link #selectedIndex} for the owner, which is {@link #listener}.
 */
public class ActionDialog extends DialogFragment {

    /** Owner of the sheet. */
    public interface OnActionListener {
    }

    /**
     * Stored only; the interface declares no methods, and this class never calls it.
     */
    public OnActionListener listener;
    /**
     * Stays -1 until a row is tapped and is never reset, so a reused instance keeps the last
     * choice.
     */
    public int selectedIndex = -1;

    public static ActionDialog newInstance(String[] actions) {
        ActionDialog dialog = new ActionDialog();
        Bundle args = new Bundle();
        args.putStringArray("actions", actions);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is created, so its gravity and size are
        // set here rather than in onCreate; this makes the sheet span the screen width at the
        // bottom.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_action, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout rows = view.findViewById(R.id.ll_actions);
        // With no arguments or no array, no rows are added, but cancel still works.
        String[] actions = getArguments() == null ? null : getArguments().getStringArray("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length; i++) {
                // The row takes its layout params from rows but is attached later by addView,
                // since attachToRoot is false.
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_action, rows, false);
                row.setText(actions[i]);
                // A copy of i is needed because the lambda can capture only an effectively final
                // value; for the third row it holds 2.
                int index = i;
                row.setOnClickListener(v -> {
                    selectedIndex = index;
                    dismiss();
                });
                rows.addView(row);
            }
        }
        view.findViewById(R.id.tv_action_cancel).setOnClickListener(v -> dismiss());
    }
}
