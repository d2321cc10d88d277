/*
 * Declares the binding for the item_big_spin_record layout, which exposes no view fields, only a
 * BigSpinRecordItemModel variable. Static factories inflate the layout or bind to an existing
 * view. Each overload without a component passes DataBindingUtil's default component on to
 * inflateInternal or ViewDataBinding.bind. setItem is abstract, and getItem returns the stored
 * model.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.BigSpinRecordItemModel;

public abstract class ItemBigSpinRecordBinding extends ViewDataBinding {
    /**
     * Holds the model for the row; it is null until setItem runs.
     */
    protected BigSpinRecordItemModel mItem;

    /**
     * There are no view handles to store, so only the component, root and local field count reach
     * the base class.
     */
    public ItemBigSpinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemBigSpinRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBigSpinRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemBigSpinRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // No-parent path, always with null root and attachToRoot false.
        return inflateInternal(inflater, R.layout.item_big_spin_record, null, false, component);
    }

    public static ItemBigSpinRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBigSpinRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_big_spin_record for the cast to succeed.
        return (ItemBigSpinRecordBinding) ViewDataBinding.bind(component, view, R.layout.item_big_spin_record);
    }

    @Deprecated
    @Nullable
    public static ItemBigSpinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_big_spin_record, root, attachToRoot, component);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setItem(@Nullable BigSpinRecordItemModel item);

    @Nullable
    public BigSpinRecordItemModel getItem() {
        // Returns the stored model without causing a binding pass.
        return mItem;
    }
}
