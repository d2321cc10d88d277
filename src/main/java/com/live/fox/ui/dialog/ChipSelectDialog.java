/*
 * Bottom sheet that lists the betting chips from LiveGame.chipsVOS in a grid and marks the one
 * BetCart currently holds as selected. Taps on a chip image go to a MultiClickListener built with
 * this dialog, and the done button dismisses. customChipDialog is an EditTextDialog whose title,
 * hint and submit texts are filled in during onCreate. The "span" argument comes from
 * spanArguments, and the owner's dismiss listener runs after every dismissal.
 */
package com.live.fox.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.ui.svga.BetCart;

import java.util.List;

/**
 * Bottom grid of betting chips (LiveGame.chipsVOS); a tap picks the chip (MultiClickListener type
 * 1), the last chip asks for a custom amount. Argument "span": chips per row.
 */
public class ChipSelectDialog extends DialogFragment {

    /**
     * Created with each dialog instance; convert binds the chip image, its label, and the selected
     * state of the image view from item.check.
     */
    public final BaseQuickAdapter<LiveGame, BaseViewHolder> chipAdapter =
            new BaseQuickAdapter<LiveGame, BaseViewHolder>(R.layout.item_chip) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, LiveGame item) {
                    holder.setImageResource(R.id.iv_chip, item.resId);
                    holder.setText(R.id.tv_chip, item.value);
                    holder.getView(R.id.iv_chip).setSelected(item.check);
                }
            };
    /**
     * Configured here, with its arguments set in onCreate; nothing in this class shows it.
     */
    public final EditTextDialog customChipDialog = new EditTextDialog();
    public DialogInterface.OnDismissListener dismissListener;

    public static Bundle spanArguments(int span) {
        Bundle args = new Bundle();
        args.putInt("span", span);
        return args;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // Built in onCreate rather than at field initialization, because getString needs the
        // fragment to be attached.
        EditTextDialog.EditTextEntity entity = new EditTextDialog.EditTextEntity();
        entity.titleText = getString(R.string.chips_custom_title);
        entity.hintText = getString(R.string.chips_custom_hint);
        entity.submitText = getString(R.string.basedialog_ok);
        Bundle args = new Bundle();
        args.putParcelable("edit text parcelable key", entity);
        customChipDialog.setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chip_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to four columns when there are no arguments or no "span" key.
        int span = getArguments() == null ? 4 : getArguments().getInt("span", 4);
        List<LiveGame> chips = LiveGame.chipsVOS();
        int selected = BetCart.instance.getSelectedChip();
        for (int i = 0; i < chips.size(); i++) {
            // Exactly one chip is checked when selected is a valid index; for example, selected 2
            // checks the third chip. An out-of-range value such as -1 leaves all chips unchecked.
            chips.get(i).check = i == selected;
        }
        RecyclerView list = view.findViewById(R.id.rv_chips);
        list.setLayoutManager(new GridLayoutManager(requireContext(), span));
        list.setAdapter(chipAdapter);
        chipAdapter.setNewInstance(chips);
        // Only taps on the chip image are reported as child clicks.
        chipAdapter.addChildClickViewIds(R.id.iv_chip);
        chipAdapter.setOnItemChildClickListener(new MultiClickListener(this, 1));
        view.findViewById(R.id.tv_chip_done).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The owner's listener runs after the base dismissal handling, whichever way the sheet
        // closes.
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}
