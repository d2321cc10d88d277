/*
 * Shows a tip dialog with a title, an optional second title and content, none of which the user
 * can dismiss by tapping outside or pressing back. onCreate copies the "title", "title2" and
 * "content" strings from the fragment arguments into the public fields, and onViewCreated writes
 * them into the views inflated from dialog_apptip. The confirm view's click goes to a
 * ContactClickListener built with this fragment.
 */
package com.live.fox.ui.dialog;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.utils.StringUtils;

public class AppTipDialogFragment extends DialogFragment {

    /**
     * Empty by default so the views still get text when no arguments bundle was set; a present
     * bundle replaces each field with whatever getString returns for its key.
     */
    public String title = "";
    public String title2 = "";
    public String content = "";

    public TextView titleView;
    public TextView title2View;
    public TextView contentView;
    public TextView sureView;

    /**
     * Single-method callback type; nothing in this class calls act.
     */
    public interface TipListener {
        void act();
    }

    public TipListener listener;

    //必须是无参构造
    public AppTipDialogFragment() {

    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // This runs after the dialog exists, so both outside taps and back presses are ignored and
        // the user has to use the dialog's own controls.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.DialogDefault);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            title2 = arguments.getString("title2");
            content = arguments.getString("content");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        return inflater.inflate(R.layout.dialog_apptip, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.tv_title);
        title2View = view.findViewById(R.id.tv_title2);
        contentView = view.findViewById(R.id.tv_content);
        sureView = view.findViewById(R.id.tv_sure);

        // Fake bold is set on each paint so all four texts draw bold whatever typeface the layout
        // gives them.
        titleView.getPaint().setFakeBoldText(true);
        title2View.getPaint().setFakeBoldText(true);
        contentView.getPaint().setFakeBoldText(true);
        sureView.getPaint().setFakeBoldText(true);

        titleView.setText(title);
        contentView.setText(content);
        // The second title takes no space when StringUtils.isEmpty reports it empty; otherwise it
        // is made visible and given its text.
        if (StringUtils.isEmpty(title2)) {
            title2View.setVisibility(View.GONE);
        } else {
            title2View.setVisibility(View.VISIBLE);
            title2View.setText(title2);
        }

        // The listener goes on the view found again by id, the same view held in sureView.
        view.findViewById(R.id.tv_sure).setOnClickListener(
                new ContactClickListener(this));

    }

}
