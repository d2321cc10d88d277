/*
 * Base binding type for the edit-user-info screen. It holds the nine views the layout exposes and
 * a UserInfoEditViewModel. Its static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_edituserinfo. A concrete subclass
 * supplies setViewModel and locates the views that are passed to the constructor.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.UserInfoEditViewModel;

public abstract class ActivityEdituserinfoBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivHead;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    public final TextView modifyPs;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlQianming;
    @NonNull
    public final RelativeLayout rlSex;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQianming;
    @NonNull
    public final TextView tvSex;
    @Bindable
    protected UserInfoEditViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The views arrive already
     * located and are final for the binding's life.
     */
    public ActivityEdituserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView ivHead, LinearLayout layoutPassword, TextView modifyPs, RelativeLayout rlName
        , RelativeLayout rlQianming, RelativeLayout rlSex, TextView tvName, TextView tvQianming, TextView tvSex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutPassword = layoutPassword;
        this.modifyPs = modifyPs;
        this.rlName = rlName;
        this.rlQianming = rlQianming;
        this.rlSex = rlSex;
        this.tvName = tvName;
        this.tvQianming = tvQianming;
        this.tvSex = tvSex;
    }

    public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

    @Nullable
    public UserInfoEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a single null argument this resolves to the deprecated (inflater, component)
        // overload, so the layout is inflated without a parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent's layout parameters are
        // applied to the root view.
        return ViewDataBinding.<ActivityEdituserinfoBinding>inflateInternal(
            inflater, R.layout.activity_edituserinfo, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEdituserinfoBinding>inflateInternal(
            inflater, R.layout.activity_edituserinfo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEdituserinfoBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from this layout, using a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityEdituserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of activity_edituserinfo, because the library
        // chooses the binding class from that layout id.
        return (ActivityEdituserinfoBinding)bind(component, view, R.layout.activity_edituserinfo);
    }
}
