/*
 * Shows a dialog fragment with a title, a text field and a submit button, whose texts come from an
 * EditTextEntity parcelable stored in the arguments under a fixed key. onCreateDialog styles the
 * window with a rounded white background and no dimming, and keeps the dialog in a field. onResume
 * then uses that field to size the window, so it relies on onCreateDialog having run first. Submit
 * clicks are routed through ClickDispatcher with this fragment and code 13.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ui.click.ClickDispatcher;
import com.live.fox.R;
import compat.ColorUtil;
import display.DensityUtils;

public class EditTextDialog extends DialogFragment {

    public TextView titleView, contentView, submitView;
    public EditTextListener listener;
    /**
     * Kept from onCreateDialog so onResume can resize its window.
     */
    public Dialog dialog;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        window.setBackgroundDrawable(ColorUtil.Drawables.getDrawable(requireContext(), R.drawable.shape_white_radius_20));
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        window.setDimAmount(0f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_text, container, false);
        titleView = view.findViewById(R.id.dialog_edit_text_title);
        contentView = view.findViewById(R.id.dialog_edit_content);
        submitView = view.findViewById(R.id.dialog_edit_submit);
        // When arguments exist, they are expected to hold the entity under this key; the title and
        // submit texts are set, and the content field only gets a hint.
        if (getArguments() != null) {
            EditTextDialog.EditTextEntity entity = getArguments().getParcelable("edit text parcelable key");
            titleView.setText(entity.titleText);
            contentView.setHint(entity.hintText);
            submitView.setText(entity.submitText);
        }
        if (submitView != null) {
            submitView.setOnClickListener(new ClickDispatcher(this, 13));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width minus 60dp; e.g. a 1080px screen at density 3 gives 1080 - 180
        // = 900px. Height wraps the content.
        params.width = requireContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(requireContext(), 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Carries the three dialog strings through a Bundle; the Parcel constructor must read them in
     * the same order that writeToParcel writes them: title, hint, submit.
     */
    public static class EditTextEntity implements Parcelable {

        public String titleText, hintText, submitText;

        public EditTextEntity() {

        }

        public EditTextEntity(Parcel in) {
            titleText = in.readString();
            hintText = in.readString();
            submitText = in.readString();
        }

        public static final Creator<EditTextEntity> CREATOR = new Creator<EditTextEntity>() {
            @Override
            public EditTextEntity createFromParcel(Parcel in) {
                return new EditTextEntity(in);
            }

            @Override
            public EditTextEntity[] newArray(int size) {
                return new EditTextEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This order must match the reads in EditTextEntity(Parcel).
            parcel.writeString(titleText);
            parcel.writeString(hintText);
            parcel.writeString(submitText);
        }
    }

    public interface EditTextListener {

    }
}
