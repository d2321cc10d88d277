package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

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
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgUserBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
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
