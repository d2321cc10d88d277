/*
 * Builds a no-title confirmation dialog from two integers that newInstance packs into the
 * arguments and onViewCreated reads back. The user's choice goes out through a callback field that
 * the caller sets. Either button first notifies that callback, if one is set, and then dismisses
 * the dialog.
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

/**
 * Confirms an exchange or withdrawal of an amount; type 1 = exchange to coins, 2 = withdraw to the
 * bank card. The choice goes to {@link #exchangeCallback}.
 */
public class ExchangeMoneyDialog extends DialogFragment {

    /**
     * The host implements this. Each press of a button calls one of these methods just before the
     * dialog dismisses itself.
     */
    public interface ExchangeCallback {
        void onCancelClick();

        void onSureClick();
    }

    /**
     * This is a plain field, not an argument, so a dialog that the system recreates comes back
     * with it null, and its buttons then only dismiss.
     */
    public ExchangeCallback exchangeCallback;

    public static ExchangeMoneyDialog newInstance(int type, int amount) {
        ExchangeMoneyDialog dialog = new ExchangeMoneyDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("amount", amount);
        // The values go in the arguments rather than constructor parameters because the system
        // recreates fragments through the no-argument constructor and restores only their
        // arguments.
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
        return inflater.inflate(R.layout.dialog_exchange_money, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Missing arguments fall back to type 1 and amount 0. Any type other than 2 gets the
        // exchange title, so 3 shows the same title as 1.
        int type = args.getInt("type", 1);
        // The amount is shown as a bare integer: 1500 becomes "1500", with no grouping or currency
        // sign.
        String amount = String.valueOf(args.getInt("amount", 0));
        ((TextView) view.findViewById(R.id.tv_exchange_title)).setText(
                type == 2 ? R.string.withdraw_confirm_title : R.string.exchange_confirm_title);
        ((TextView) view.findViewById(R.id.tv_exchange_amount)).setText(amount);
        view.findViewById(R.id.tv_exchange_cancel).setOnClickListener(v -> {
            if (exchangeCallback != null) exchangeCallback.onCancelClick();
            dismiss();
        });
        view.findViewById(R.id.tv_exchange_sure).setOnClickListener(v -> {
            if (exchangeCallback != null) exchangeCallback.onSureClick();
            dismiss();
        });
    }
}
