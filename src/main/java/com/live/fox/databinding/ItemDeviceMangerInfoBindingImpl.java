/*
 * Shows one login-device entry. The getBindData result of the LoginDeviceItemModel is a
 * DeviceInfo, whose model, ipString and timeString fill three text views. setItem and
 * invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then reads through item and bindData, using null for anything
 * missing.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

public class ItemDeviceMangerInfoBindingImpl extends ItemDeviceMangerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDeviceMangerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout plus the three text views, none of them looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceMangerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the device name, slot 3 the ip and slot 2 the time, so the ip and time slots
        // are not in field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept here because the base class has no field for it; its tag is cleared
        // like the others.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which still passes the 0x3 test, so every text is
                // rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the item, is handled; other ids return false.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel Item) {
        // The model is stored before the flag, so a pass that sees the flag reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel item = mItem;
        java.lang.String itemBindDataTimeString = null;
        java.lang.String itemBindDataModel = null;
        java.lang.String itemBindDataIpString = null;
        live.kotlin.code.entity.DeviceInfo itemBindData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves bindData null, so all three texts are set to null.
                if (item != null) {
                    // read item.bindData
                    itemBindData = item.getBindData();
                }


                // Example: a DeviceInfo with a model but null ipString and timeString gives a
                // name, while the ip and time views receive null.
                if (itemBindData != null) {
                    // read item.bindData.timeString
                    itemBindDataTimeString = itemBindData.getTimeString();
                    // read item.bindData.model
                    itemBindDataModel = itemBindData.getModel();
                    // read item.bindData.ipString
                    itemBindDataIpString = itemBindData.getIpString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The device's model string is what fills the device-name view.
            TextBindingAdapters.setText(this.tvDeviceName, itemBindDataModel);
            TextBindingAdapters.setText(this.tvIp, itemBindDataIpString);
            TextBindingAdapters.setText(this.tvTime, itemBindDataTimeString);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
