package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.live.fox.R;

import live.kotlin.code.viewmodel.UserLetterItemModel;

public abstract class ItemMsgUserEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNickName;
    protected UserLetterItemModel mItem;

    public ItemMsgUserEditBinding(Object bindingComponent, View root, int localFieldCount,
        TextView tvNickName) {
        super(bindingComponent, root, localFieldCount);
        this.tvNickName = tvNickName;
    }

    public abstract void setItem(@Nullable UserLetterItemModel Item);

    @Nullable
    public UserLetterItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgUserEditBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMsgUserEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_user_edit, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemMsgUserEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_user_edit, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemMsgUserEditBinding bind(@NonNull View root, @Nullable Object bindingComponent
                                ) {
        return (ItemMsgUserEditBinding)bind(bindingComponent, root, R.layout.item_msg_user_edit);
    }
}
