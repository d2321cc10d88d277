/*
 * Declares the binding type for the layout_msg_user_container layout: it holds that layout's
 * SwipeMenuRecyclerView and SmartRefreshLayout plus the current MessageViewModel. Its static
 * inflate and bind methods create or attach an instance through ViewDataBinding, and a subclass
 * must supply setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class LayoutMsgUserContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.aitsuki.swipe.SwipeMenuRecyclerView rvUserLetter;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome;
    /**
     * Protected so the subclass's setViewModel can write it; getViewModel returns null until one
     * is set.
     */
    protected MessageViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed values the subclass will register.
     */
    public LayoutMsgUserContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aitsuki.swipe.SwipeMenuRecyclerView rvUserLetter
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUserLetter = rvUserLetter;
        this.srlHome = srlHome;
    }

    public abstract void setViewModel(@Nullable MessageViewModel ViewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutMsgUserContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so inflation uses whatever default component ViewDataBinding
        // holds.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LayoutMsgUserContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The null literal selects the (inflater, component) overload, so the view is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutMsgUserContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which this method returns
        // typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_user_container, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutMsgUserContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_user_container, null, false, component);
    }

    @NonNull
    public static LayoutMsgUserContainerBinding bind(@NonNull View view) {
        // The view must be the root of a layout_msg_user_container layout, or the lookup will not
        // yield this type.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static LayoutMsgUserContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because ViewDataBinding.bind is asked for this layout id, which maps to
        // this binding type.
        return (LayoutMsgUserContainerBinding)ViewDataBinding.bind(component, view, R.layout.layout_msg_user_container);
    }
}
