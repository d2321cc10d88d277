package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.live.fox.R;

import live.kotlin.code.viewmodel.UserLetterItemModel;

public abstract class ItemMsgUserBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemRoot;
    @NonNull
    public final TextView tvDelMsg;
    @NonNull
    public final TextView tvMarkRead;
    @NonNull
    public final TextView tvNickName;
    protected UserLetterItemModel mItem;

    public ItemMsgUserBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemRoot,
        TextView tvDelMsg, TextView tvMarkRead, TextView tvNickName) {
        super(bindingComponent, root, localFieldCount);
        this.itemRoot = itemRoot;
        this.tvDelMsg = tvDelMsg;
        this.tvMarkRead = tvMarkRead;
        this.tvNickName = tvNickName;
    }

    public abstract void setItem(@Nullable UserLetterItemModel Item);

    @Nullable
    public UserLetterItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = g_2.a;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = g_2.a;
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemMsgUserBinding bind(@NonNull View root) {
        DataBinderMapperImpl mapper = g_2.a;
        return bind(root, null);
    }

    @Deprecated
    @NonNull
    public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMsgUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_user, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemMsgUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_user, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemMsgUserBinding bind(@NonNull View root, @Nullable Object bindingComponent
                                ) {
        return (ItemMsgUserBinding)bind(bindingComponent, root, R.layout.item_msg_user);
    }
}
