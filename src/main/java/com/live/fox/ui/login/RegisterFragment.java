package com.live.fox.ui.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;

/**
 * Register page with an avatar slot; once the storage permission is granted the photo picker opens
 * (MultiClickListener.onResult) and the chosen photo comes back through
 * {@link RegisterAvatarCallback}.
 */
public class RegisterFragment extends Fragment {

    public ImageView avatarView;
    /** Picked avatar, or null while none is chosen. */
    public Uri avatarUri;
    /** Picker position of the last choice (camera or gallery). */
    public int avatarSource = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_register, container, false);
        avatarView = root.findViewById(R.id.iv_avatar);
        return root;
    }

    public void onAvatarSelected(@Nullable Uri uri, int source) {
        // The source is stored even when no photo was picked.
        avatarSource = source;
        // A null uri keeps the previous avatar.
        if (uri != null) {
            avatarUri = uri;
            // Before onCreateView there is no view yet, so the uri is only stored.
            if (avatarView != null) {
                avatarView.setImageURI(uri);
            }
        }
    }
}
