/*
 * Base binding type for the login-device screen. It keeps the device RecyclerView, the three
 * TextViews for the current device's name, IP and time, and a LoginDeviceViewModel. Its static
 * inflate and bind methods all resolve to R.layout.activity_login_device_manger. The subclass
 * implements setViewModel and fills the views from the model.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.viewmodel.LoginDeviceViewModel;

public abstract class ActivityLoginDeviceMangerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvIp;
    @NonNull
    public final TextView tvTime;
    /**
     * Read by getViewModel and written by the subclass's setViewModel; null until a model is set.
     */
    @Bindable
    protected LoginDeviceViewModel mViewModel;

    /**
     * The views are passed in already located; the subclass passes 2 as _localFieldCount for the
     * two LiveData values it observes.
     */
    public ActivityLoginDeviceMangerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvDevice, TextView tvDeviceName, TextView tvIp, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDevice = rvDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvIp = tvIp;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(@Nullable LoginDeviceViewModel viewModel);

    @Nullable
    public LoginDeviceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the deprecated (inflater, component) overload with a null component: no
        // parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginDeviceMangerBinding>inflateInternal(
            inflater, R.layout.activity_login_device_manger, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends either here or in the two-argument form, and both call
        // inflateInternal with the same layout id.
        return ViewDataBinding.<ActivityLoginDeviceMangerBinding>inflateInternal(
            inflater, R.layout.activity_login_device_manger, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginDeviceMangerBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginDeviceMangerBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of activity_login_device_manger; the cast matches the binding
        // class the library maps to that layout.
        return (ActivityLoginDeviceMangerBinding)bind(component, view, R.layout.activity_login_device_manger);
    }
}
