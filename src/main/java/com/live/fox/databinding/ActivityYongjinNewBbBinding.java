/*
 * Declares the public side of the binding for activity_yongjin_new_bb: three view fields, a
 * bindable YongjinBbViewModel, and static factories that inflate or bind that layout. The short
 * bind and inflate overloads forward to the deprecated ones with DataBindingUtil's default
 * component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_yongjin_new_bb and cast the result to this type. setViewModel is left
 * abstract; ActivityYongjinNewBbBindingImpl stores the model and schedules a rebind.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.YongjinBbViewModel;

public abstract class ActivityYongjinNewBbBinding extends ViewDataBinding {
    public final ImageView ivll;
    public final RelativeLayout rlYjbbTime;
    public final TextView tvYjbbChoose;

    @Bindable
    protected YongjinBbViewModel mViewModel;

    /**
     * The int is passed to ViewDataBinding as the count of observed fields the subclass will
     * register; the three views are stored as given.
     */
    public ActivityYongjinNewBbBinding(Object obj, View view, int i, ImageView ivll, RelativeLayout rlYjbbTime, TextView tvYjbbChoose) {
        super(obj, view, i);
        this.ivll = ivll;
        this.rlYjbbTime = rlYjbbTime;
        this.tvYjbbChoose = tvYjbbChoose;
    }

    public static ActivityYongjinNewBbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityYongjinNewBbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null; with attachToRoot false, the root only supplies layout parameters.
     */
    public static ActivityYongjinNewBbBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public YongjinBbViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable YongjinBbViewModel viewModel);

    @Deprecated
    public static ActivityYongjinNewBbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a container itself.
        return (ActivityYongjinNewBbBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_yongjin_new_bb, null, false, dataBindingComponent);
    }

    @Deprecated
    public static ActivityYongjinNewBbBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (ActivityYongjinNewBbBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_yongjin_new_bb, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    public static ActivityYongjinNewBbBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds an already inflated view; the cast assumes that view came from
        // activity_yongjin_new_bb.
        return (ActivityYongjinNewBbBinding) bind(dataBindingComponent, view, R.layout.activity_yongjin_new_bb);
    }
}
