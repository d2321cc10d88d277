/*
 * Shows a centered, no-title dialog whose title and body come from arguments set by newInstance.
 * The body string is parsed as HTML before display, and the close icon dismisses.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

/**
 * Rules text (arguments "title" and "content", the content may be HTML) with a close button.
 */
public class RuleDialog extends DialogFragment {

    public static RuleDialog newInstance(String title, String content) {
        RuleDialog dialog = new RuleDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        // The texts are kept in arguments so that a dialog rebuilt by the system through the
        // no-argument constructor still has them.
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
        return inflater.inflate(R.layout.dialog_rule, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty Bundle, so both texts default to empty strings.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_rule_title)).setText(args.getString("title", ""));
        ((TextView) view.findViewById(R.id.tv_rule_content)).setText(Html.fromHtml(args.getString("content", "")));
        view.findViewById(R.id.iv_rule_close).setOnClickListener(v -> dismiss());
    }
}
