/*
 * Declares the typed binding for the item_cs_game_top layout. It exposes two text views and two
 * images, plus a bindable CsHotTitleItemModel that the subclass sets through setItem and that
 * getItem returns. The static inflate and bind helpers without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads reach ViewDataBinding with
 * R.layout.item_cs_game_top.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class ItemCsGameTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView hotGameTvMore;
    @NonNull
    public final ImageView ivMmgg;
    @NonNull
    public final ImageView ivgg;
    @NonNull
    public final TextView tvItemHotgame;
    @Bindable
    protected live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel mItem;

    /**
     * The two TextView and two ImageView parameters share types, so the subclass's argument order
     * alone decides which view ends up in which field.
     */
    public ItemCsGameTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hotGameTvMore
        , ImageView ivMmgg
        , ImageView ivgg
        , TextView tvItemHotgame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotGameTvMore = hotGameTvMore;
        this.ivMmgg = ivMmgg;
        this.ivgg = ivgg;
        this.tvItemHotgame = tvItemHotgame;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel Item);

    @Nullable
    public live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel getItem() {
        // Returns null until a model is set.
        return mItem;
    }

    @NonNull
    public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsGameTopBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialized
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_cs_game_top and returns its binding as this type.
        return ViewDataBinding.<ItemCsGameTopBinding>inflateInternal(inflater, R.layout.item_cs_game_top, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves attaching to the caller.
        return ViewDataBinding.<ItemCsGameTopBinding>inflateInternal(inflater, R.layout.item_cs_game_top, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemCsGameTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ItemCsGameTopBinding)bind(component, view, R.layout.item_cs_game_top);
    }
}
