package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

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
        DataBinderMapperImpl mapper = g_2.a;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = g_2.a;
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemTest1Binding bind(@NonNull View root) {
        DataBinderMapperImpl mapper = g_2.a;
        return bind(root, null);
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
