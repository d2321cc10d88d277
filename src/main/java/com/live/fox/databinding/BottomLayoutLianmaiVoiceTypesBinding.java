/*
 * Declares the public side of the binding for bottom_layout_lianmai_voice_types: a RecyclerView
 * exposed as ivHead, cancel and confirm TextViews, and a bindable LianMaiSettingViewModel. The
 * short bind and inflate overloads forward to the deprecated ones with DataBindingUtil's default
 * component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.bottom_layout_lianmai_voice_types and cast the result. setViewModel is abstract and is
 * implemented by BottomLayoutLianmaiVoiceTypesBindingImpl.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.viewmodel.LianMaiSettingViewModel;

public abstract class BottomLayoutLianmaiVoiceTypesBinding extends ViewDataBinding {
    //控件
    public final RecyclerView ivHead;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    //ViewModel
    @Bindable
    protected LianMaiSettingViewModel mViewModel;

    /**
     * i is the observed-field count passed to ViewDataBinding; the subclass passes 1.
     */
    public BottomLayoutLianmaiVoiceTypesBinding(Object obj, View root, int i, RecyclerView ivHead, TextView tvCancel, TextView tvConfirm) {
        super(obj, root, i);

        this.ivHead = ivHead;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
    //bind
    public static BottomLayoutLianmaiVoiceTypesBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LianMaiSettingViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable LianMaiSettingViewModel viewModel);

    @Deprecated
    public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {
        // No parent and no attach, so the caller receives the root view and must add it to a
        // container itself.
        return (BottomLayoutLianmaiVoiceTypesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_layout_lianmai_voice_types, null, false, dataBindingComponent);
    }

    @Deprecated
    public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (BottomLayoutLianmaiVoiceTypesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_layout_lianmai_voice_types, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    public static BottomLayoutLianmaiVoiceTypesBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The cast assumes view is the root of a bottom_layout_lianmai_voice_types inflation.
        return (BottomLayoutLianmaiVoiceTypesBinding) bind(dataBindingComponent, view, R.layout.bottom_layout_lianmai_voice_types);
    }
}
