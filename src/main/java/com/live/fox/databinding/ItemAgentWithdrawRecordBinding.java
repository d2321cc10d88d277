/*
 * Declares the typed view handles and the item variable for the agent withdrawal-record row, plus
 * static factories that inflate that layout or attach to an already inflated view. Each overload
 * without a component forwards to one that passes DataBindingUtil's default component. Those end
 * in inflateInternal or ViewDataBinding.bind with R.layout.item_agent_withdraw_record. setItem is
 * abstract so the implementing class can mark the item dirty and rebind, while getItem just
 * returns what was last stored.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel;

public abstract class ItemAgentWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemWithdrawAmount;
    @NonNull
    public final TextView itemWithdrawReason;
    @NonNull
    public final TextView itemWithdrawStatus;
    @NonNull
    public final TextView itemWithdrawTime;
    @NonNull
    public final LinearLayout llStatus;
    /**
     * Holds the row's model. The subclass's setItem writes it and executeBindings reads it; it is
     * null until set, and binding then shows empty values.
     */
    protected AgentRecordItemModel mItem;

    /**
     * Stores the views the subclass pulled out of its bindings array. _localFieldCount tells the
     * base class how many observable slots it may register.
     */
    public ItemAgentWithdrawRecordBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, TextView itemWithdrawAmount, TextView itemWithdrawReason,
                                          TextView itemWithdrawStatus, TextView itemWithdrawTime, LinearLayout llStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWithdrawAmount = itemWithdrawAmount;
        this.itemWithdrawReason = itemWithdrawReason;
        this.itemWithdrawStatus = itemWithdrawStatus;
        this.itemWithdrawTime = itemWithdrawTime;
        this.llStatus = llStatus;
    }

    @NonNull
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; root may be null, which
        // also gives no layout params from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Shared path for the no-parent overloads, always with null root and attachToRoot false.
        return inflateInternal(inflater, R.layout.item_agent_withdraw_record, null, false, component);
    }

    public static ItemAgentWithdrawRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAgentWithdrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_agent_withdraw_record for this cast to hold.
        return (ItemAgentWithdrawRecordBinding) ViewDataBinding.bind(component, view, R.layout.item_agent_withdraw_record);
    }

    @Deprecated
    @Nullable
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_agent_withdraw_record, root, attachToRoot, component);
    }

    /**
     * Implementations store the item and request a rebind rather than updating views directly.
     */
    public abstract void setItem(@Nullable AgentRecordItemModel item);

    @Nullable
    public AgentRecordItemModel getItem() {
        // Returns the stored model without triggering any binding.
        return mItem;
    }
}
