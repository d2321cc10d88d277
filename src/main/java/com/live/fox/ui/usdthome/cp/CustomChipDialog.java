/*
 * Asks for a custom chip amount in a centered dialog titled with the given hint. OK trims the
 * input and, if anything remains, passes it as a string to the listener and dismisses; cancel just
 * dismisses.
 */
package com.live.fox.ui.usdthome.cp;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;

/**
 * Dialog for a custom chip amount. OK hands the typed whole number to {@link #listener} and
 * closes; an empty field keeps the dialog open.
 */
public class CustomChipDialog extends AppCompatDialog {

    public final String hint;
    /**
     * Set by the caller after construction; when null, OK still closes the dialog without
     * reporting the amount.
     */
    public OnChipListener listener;
    public EditText amountInput;

    public CustomChipDialog(Activity activity, String hint) {
        super(activity, R.style.basedialogstyle);
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_chip);
        TextView title = findViewById(R.id.tv_chip_title);
        amountInput = findViewById(R.id.et_chip_amount);
        title.setText(hint);
        // A number-only keyboard, so the text is digits; turning it into a number is left to the
        // listener.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        findViewById(R.id.tv_chip_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_chip_ok).setOnClickListener(this::onOk);
    }

    private void onOk(View v) {
        String amount = amountInput.getText().toString().trim();
        // An empty field leaves the dialog open and calls nothing.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        if (listener != null) {
            listener.onChip(amount);
        }
        dismiss();
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), once the dialog window is set up,
        // to center it.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public interface OnChipListener {
        void onChip(String amount);
    }
}
