/*
 * Declares typed handles for an image, a relative layout and a text view of the item_agent_yjbb
 * layout, plus the item variable. Static factories either inflate that layout or bind to an
 * existing view. Overloads without a component use DataBindingUtil's default component before
 * reaching inflateInternal or ViewDataBinding.bind. setItem is abstract so the subclass decides
 * how a new model marks itself dirty and rebinds.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.YJBBItemModel;

public abstract class ItemAgentYjbbBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivva;
    @NonNull
    public final RelativeLayout rlYjbbPtfy;
    @NonNull
    public final TextView tvYjbbPtfy;
    /**
     * Holds the row's model; it stays null until setItem is called.
     */
    protected YJBBItemModel mItem;

    /**
     * Keeps the three views the subclass extracted; _localFieldCount tells the base class how many
     * observable slots to reserve.
     */
    public ItemAgentYjbbBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivva, RelativeLayout rlYjbbPtfy, TextView tvYjbbPtfy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivva = ivva;
        this.rlYjbbPtfy = rlYjbbPtfy;
        this.tvYjbbPtfy = tvYjbbPtfy;
    }

    @NonNull
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // No-parent path, always with null root and attachToRoot false.
        return inflateInternal(inflater, R.layout.item_agent_yjbb, null, false, component);
    }

    public static ItemAgentYjbbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAgentYjbbBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_agent_yjbb or the cast fails.
        return (ItemAgentYjbbBinding) ViewDataBinding.bind(component, view, R.layout.item_agent_yjbb);
    }

    @Deprecated
    @Nullable
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_agent_yjbb, root, attachToRoot, component);
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setItem(@Nullable YJBBItemModel item);

    @Nullable
    public YJBBItemModel getItem() {
        // Returns the stored model without triggering binding.
        return mItem;
    }
}
