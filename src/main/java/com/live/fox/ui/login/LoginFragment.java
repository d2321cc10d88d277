package com.live.fox.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.ui.dialog.DialogUtils;

/**
 * Login prompt page: its button asks for confirmation, and the confirm (MultiClickListener type 3)
 * starts the login flow with a {@link LoginFlowCallback} for this fragment.
 */
public class LoginFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login_tip, container, false);
        // Cancel only dismisses the dialog; the confirm hands off to MultiClickListener type 3.
        root.findViewById(R.id.tv_login).setOnClickListener(v ->
                DialogUtils.showConfirm(requireActivity(), getString(R.string.login_tip),
                        (b, dialog) -> dialog.dismiss(), new MultiClickListener(this, 3)));
        return root;
    }

    /** Called by {@link LoginFlowCallback} once the flow has logged the user in. */
    public void onLoginFinished() {
        // A result may arrive after the fragment was removed; requireActivity would throw then.
        if (isAdded()) {
            requireActivity().finish();
        }
    }
}
