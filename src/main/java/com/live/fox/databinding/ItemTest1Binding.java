package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.TestItemModel1;

public abstract class ItemTest1Binding extends ViewDataBinding {

    protected TestItemModel1 mItem;

    public ItemTest1Binding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable TestItemModel1 Item);

    @Nullable
    public TestItemModel1 getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTest1Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTest1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_test1, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemTest1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_test1, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemTest1Binding bind(@NonNull View root, @Nullable Object bindingComponent
                                ) {
        return (ItemTest1Binding)bind(bindingComponent, root, R.layout.item_test1);
    }
}
