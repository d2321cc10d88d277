/*
 * Declares the typed binding for the item_device_manger_info layout. It holds three text views and
 * a bindable LoginDeviceItemModel that the subclass sets through setItem. The static inflate and
 * bind helpers without a component forward DataBindingUtil's default component to the overloads
 * that take one. Those overloads reach ViewDataBinding with R.layout.item_device_manger_info.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class ItemDeviceMangerInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvIp;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel mItem;

    /**
     * All three parameters are TextViews, so only the subclass's argument order keeps name, ip and
     * time in the right fields.
     */
    public ItemDeviceMangerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDeviceName
        , TextView tvIp
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceName = tvDeviceName;
        this.tvIp = tvIp;
        this.tvTime = tvTime;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel Item);

    @Nullable
    public live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel getItem() {
        // Returns null until a model is set.
        return mItem;
    }

    @NonNull
    public static ItemDeviceMangerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceMangerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceMangerInfoBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialized
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMangerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_device_manger_info and returns its binding as this type.
        return ViewDataBinding.<ItemDeviceMangerInfoBinding>inflateInternal(inflater, R.layout.item_device_manger_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMangerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the view.
        return ViewDataBinding.<ItemDeviceMangerInfoBinding>inflateInternal(inflater, R.layout.item_device_manger_info, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMangerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ItemDeviceMangerInfoBinding)bind(component, view, R.layout.item_device_manger_info);
    }
}
