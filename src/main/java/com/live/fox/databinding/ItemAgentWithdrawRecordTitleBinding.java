/*
 * Declares typed handles for the amount, status and time text views of the withdrawal-record title
 * layout, together with the item variable. It also provides static factories that inflate
 * item_agent_withdraw_record_title or attach to an existing view. Overloads without a component
 * pass DataBindingUtil's default component and reach inflateInternal or ViewDataBinding.bind.
 * setItem is abstract so the subclass can mark itself dirty and rebind.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel;

public abstract class ItemAgentWithdrawRecordTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemWithdrawAmount;
    @NonNull
    public final TextView itemWithdrawStatus;
    @NonNull
    public final TextView itemWithdrawTime;
    /**
     * Holds the title model. It is null until setItem runs, and binding then writes an empty
     * title.
     */
    protected AgentRecordItemModel mItem;

    /**
     * Stores the three views taken from the subclass's bindings array; _localFieldCount sizes the
     * base class's observer slots.
     */
    public ItemAgentWithdrawRecordTitleBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView itemWithdrawAmount, TextView itemWithdrawStatus,
                                               TextView itemWithdrawTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWithdrawAmount = itemWithdrawAmount;
        this.itemWithdrawStatus = itemWithdrawStatus;
        this.itemWithdrawTime = itemWithdrawTime;
    }

    @NonNull
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // No-parent path: root is always null and attachToRoot false here.
        return inflateInternal(inflater, R.layout.item_agent_withdraw_record_title, null, false, component);
    }

    public static ItemAgentWithdrawRecordTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAgentWithdrawRecordTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the title layout for the cast to succeed.
        return (ItemAgentWithdrawRecordTitleBinding) ViewDataBinding.bind(component, view,
                R.layout.item_agent_withdraw_record_title);
    }

    @Deprecated
    @Nullable
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_agent_withdraw_record_title, root, attachToRoot,
                component);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setItem(@Nullable AgentRecordItemModel item);

    @Nullable
    public AgentRecordItemModel getItem() {
        // Returns the stored model without causing a binding pass.
        return mItem;
    }
}
