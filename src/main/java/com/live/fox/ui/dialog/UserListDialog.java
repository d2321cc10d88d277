/*
 * Shows a bottom sheet that receives a title and a serialized user list through newInstance.
 * onViewCreated binds the list to an adapter and sends row taps to MultiClickListener with code 2.
 * The adapter is a public field created with the fragment, so it exists before the view and can be
 * reached by any code holding the dialog.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Bottom list of users (arguments "title" and "users", an ArrayList of User); a tap opens the
 * user's page (MultiClickListener type 2).
 */
public class UserListDialog extends DialogFragment {

    public final BaseQuickAdapter<User, BaseViewHolder> adapter =
            new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_user_list) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, User item) {
                    holder.setText(R.id.tv_user_name, item.getNickname());
                    ImageView avatar = holder.getView(R.id.iv_user_avatar);
                    ImageLoader.loadImage(getContext(), item.getAvatar(), avatar);
                }
            };

    @SuppressWarnings("unchecked")
    public static UserListDialog newInstance(String title, ArrayList<User> users) {
        UserListDialog dialog = new UserListDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The list is stored as a Serializable and is written out with the saved state, so every
        // User in it must be serializable for that to succeed.
        args.putSerializable("users", users);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so the window is
        // fetched defensively before the bottom placement is applied.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_list, container, false);
    }

    /**
     * The suppression covers casting the "users" entry back to ArrayList<User>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_user_list_title)).setText(args.getString("title", ""));
        RecyclerView list = view.findViewById(R.id.rv_user_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // A missing or null "users" entry gives null here, and the next line swaps that for an
        // empty list, so the adapter never receives null.
        ArrayList<User> users = (ArrayList<User>) args.getSerializable("users");
        adapter.setNewInstance(users == null ? new ArrayList<>() : users);
        adapter.setOnItemClickListener(new MultiClickListener(this, 2));
    }
}
