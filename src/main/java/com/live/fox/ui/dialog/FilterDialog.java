/*
 * Shows filter options in a three-column grid, in a transparent, undimmed window pinned to the
 * top-start at a vertical offset. The FilterDialogEntity in the arguments supplies both the option
 * list and the offset. onCreateDialog marks the option at selectedIndex as selected and fills the
 * adapter before the window is built, and onCreateView attaches that adapter to the grid. onResume
 * stretches the window to full width. On dismissal, a TransactionActivity host is told to reset
 * its filter style.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.FilterDialogEntity;
import com.live.fox.data.entity.FilterItemEntity;
import com.live.fox.ui.adapter.FilterDialogAdapter;
import com.live.fox.ui.mine.activity.TransactionActivity;

public class FilterDialog extends DialogFragment {

    public FilterDialogListener listener;
    public Dialog dialog;
    public FilterDialogEntity entity;
    /**
     * Index of the option that is pre-marked as selected; it must be set before onCreateDialog
     * runs and must be a valid index into the entity's filter items.
     */
    public int selectedIndex;
    public FilterDialogAdapter adapter;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            entity = getArguments().getParcelable("filter dialog position");
            if (entity != null) {
                adapter = new FilterDialogAdapter();
                ((FilterItemEntity) entity.getFilterItems().get(selectedIndex)).setSelect(true);
                // Item clicks are routed through MultiClickListener with this fragment and code 3.
                adapter.setOnItemClickListener(new MultiClickListener(this, 3));
                adapter.addData(entity.getFilterItems());
            }
        }
        dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP | Gravity.START);
            WindowManager.LayoutParams params = window.getAttributes();
            // With TOP gravity, y is a pixel offset from the top, so a position of 200 places the
            // dialog 200px down.
            params.y = entity.getPosition();
            window.setAttributes(params);
            // Color 0 is fully transparent, so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0f);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list_filter, container, false);
        RecyclerView list = view.findViewById(R.id.dialog_filter_list);
        // The row has three spans; FilterSpanSizeLookup decides how many spans each option
        // occupies.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
        manager.setSpanSizeLookup(new FilterSpanSizeLookup(this));
        list.setAdapter(adapter);
        list.setLayoutManager(manager);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Other host activities are left unchanged on dismissal.
        if (requireActivity() instanceof TransactionActivity) {
            ((TransactionActivity) requireActivity()).updateFilterStyle(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Full width with wrap-content height, applied again on each resume.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    public interface FilterDialogListener {

    }
}
