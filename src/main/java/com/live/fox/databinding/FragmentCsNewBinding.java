/*
 * Declares the binding for the fragment_cs_new layout: a SmartRefreshLayout and a RecyclerView
 * exposed as final fields, plus a CsFragmentVM variable that subclasses store through
 * setViewModel. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_cs_new, and the overloads without a component pass null.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.CsFragmentVM;

public abstract class FragmentCsNewBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout mixRefreshLayout;
    @NonNull
    public final RecyclerView rclCsGmae;

  @Bindable
  protected CsFragmentVM mViewModel;

    public FragmentCsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   SmartRefreshLayout mixRefreshLayout, RecyclerView rclCsGmae) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mixRefreshLayout = mixRefreshLayout;
        this.rclCsGmae = rclCsGmae;
    }

    /**
     * FragmentCsNewBindingImpl stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CsFragmentVM viewModel);

    @Nullable
    public CsFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentCsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentCsNewBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentCsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCsNewBinding>inflateInternal(inflater, R.layout.fragment_cs_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return ViewDataBinding.<FragmentCsNewBinding>inflateInternal(inflater, R.layout.fragment_cs_new, null, false, component);
    }

    @Deprecated
    public static FragmentCsNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated; the cast relies on the view coming from
        // fragment_cs_new.
        return (FragmentCsNewBinding)bind(component, view, R.layout.fragment_cs_new);
    }
}
