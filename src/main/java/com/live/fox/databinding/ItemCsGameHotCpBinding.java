/*
 * Declares the typed binding for the item_cs_game_hot_cp layout. It exposes six public views, an
 * image, a layout and a text for each of a left and a right half, plus a bindable
 * CsHotCPItemModel. A subclass implements setItem, and getItem returns whatever was last stored.
 * Each static inflate or bind without a component argument forwards DataBindingUtil's default
 * component to the overload that takes one. Those overloads call into ViewDataBinding with this
 * layout's id to obtain the concrete binding.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class ItemCsGameHotCpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCsHotgameLeft;
    @NonNull
    public final ImageView ivCsHotgameRight;
    @NonNull
    public final LinearLayout llCsHotgameLeft;
    @NonNull
    public final LinearLayout llCsHotgameRight;
    @NonNull
    public final TextView tvCsHotgameLeft;
    @NonNull
    public final TextView tvCsHotgameRight;
    @Bindable
    protected live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel mItem;

    /**
     * The views are stored in the order the subclass passes them. Several parameters share a type,
     * so swapping two of them compiles fine but wires the wrong view.
     */
    public ItemCsGameHotCpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCsHotgameLeft
        , ImageView ivCsHotgameRight
        , LinearLayout llCsHotgameLeft
        , LinearLayout llCsHotgameRight
        , TextView tvCsHotgameLeft
        , TextView tvCsHotgameRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCsHotgameLeft = ivCsHotgameLeft;
        this.ivCsHotgameRight = ivCsHotgameRight;
        this.llCsHotgameLeft = llCsHotgameLeft;
        this.llCsHotgameRight = llCsHotgameRight;
        this.tvCsHotgameLeft = tvCsHotgameLeft;
        this.tvCsHotgameRight = tvCsHotgameRight;
    }

    /**
     * The implementation must store the model, mark it dirty and request a rebind so that the
     * views follow.
     */
    public abstract void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel Item);

    @Nullable
    public live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsGameHotCpBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialized
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_cs_game_hot_cp and returns its binding as this
        // type.
        return ViewDataBinding.<ItemCsGameHotCpBinding>inflateInternal(inflater, R.layout.item_cs_game_hot_cp, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemCsGameHotCpBinding>inflateInternal(inflater, R.layout.item_cs_game_hot_cp, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemCsGameHotCpBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view that is already inflated. The cast assumes the
        // view came from this layout.
        return (ItemCsGameHotCpBinding)bind(component, view, R.layout.item_cs_game_hot_cp);
    }
}
