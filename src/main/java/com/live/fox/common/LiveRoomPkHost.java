package com.live.fox.common;

import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.ui.dialog.RuleDialog;
import com.live.fox.ui.live.ControllerLivePkView;

/**
 * PK controller listener of a live room; the PK views reach the room through {@link #fragment}.
 */
public final class LiveRoomPkHost implements ControllerLivePkView.PkControllerListener {

    public final LiveRoomControlFragment fragment;

    public LiveRoomPkHost(LiveRoomControlFragment fragment) {
        this.fragment = fragment;
    }

    /** The PK rule label opens the PK rules. */
    @Override
    public void onPkGuizeClick(TextView view) {
        // The fragment must be attached, because getString and getChildFragmentManager throw once
        // it is detached.
        if (!fragment.isAdded()) return;
        // The dialog is shown in the child manager, so it belongs to this fragment.
        RuleDialog.newInstance(fragment.getString(R.string.pk_rule_title), fragment.getString(R.string.pk_rule_content))
                .show(fragment.getChildFragmentManager(), "pk rule");
    }
}
