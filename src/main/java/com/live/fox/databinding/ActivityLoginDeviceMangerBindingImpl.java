/*
 * Fills the login-device screen from a LoginDeviceViewModel. The bindLoginDevice value supplies
 * the model name, IP and time texts, and bindData with its item types feeds the device
 * RecyclerView. setViewModel and the two LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings swaps those bits out under the lock and updates the views
 * whose masks match. Mask 0xd covers the device texts and 0xe the list; both include the
 * view-model bit 0x4 and the invalidate-all bit 0x8.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.lang.ref.Reference;

import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

public class ActivityLoginDeviceMangerBindingImpl extends ActivityLoginDeviceMangerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views are found through their binding tags, with the root at
        // slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // System fields
    private long mDirtyFlags = -1L;

    public ActivityLoginDeviceMangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDeviceMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the registration ids 0 (current device) and 1 (device list).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevice.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets 0x8, which lies in both masks, so the first executeBindings runs both branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 6 is handled, routed to setViewModel; other ids return false.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.LoginDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.LoginDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model makes executeBindings re-read both
            // sources and move both LiveData registrations to that model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the current device and 1 is the list, as registered in
        // executeBindings; returning true triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindLoginDevice((livedata.ObservableValue<live.kotlin.code.entity.DeviceInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelBindData((livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindLoginDevice(livedata.ObservableValue<live.kotlin.code.entity.DeviceInfo> ViewModelBindLoginDevice, int fieldId) {
        // Only fieldId 0, the value as a whole, sets bit 0x1; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindData(livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel>> ViewModelBindData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets changes that arrive during this pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.LoginDeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelBindLoginDeviceIpString = null;
        Reference viewModelLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        java.lang.String viewModelBindLoginDeviceTimeString = null;
        androidx.lifecycle.LiveData<live.kotlin.code.entity.DeviceInfo> viewModelBindLoginDevice = null;
        live.kotlin.code.entity.DeviceInfo viewModelBindLoginDeviceGetValue = null;
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel>> viewModelBindData = null;
        java.util.ArrayList<adapter.ItemType> viewModelBindItemType = null;
        java.lang.String viewModelBindLoginDeviceModel = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel> viewModelBindDataGetValue = null;
        if ((dirtyFlags & 0xfL) != 0) {



                // Example: if only the list changes, dirtyFlags is 0x2; 0x2 & 0xd is zero and 0x2
                // & 0xe is nonzero, so the device texts are left as they are and only setupAdapter
                // runs.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getBindLoginDevice()
                            viewModelBindLoginDevice = viewModel.getBindLoginDevice();
                        }


                        // Registering under id 0 on each pass follows the current view model's
                        // LiveData; with a null view model a null is registered.
                        updateLiveDataRegistration(0, viewModelBindLoginDevice);


                    if (viewModelBindLoginDevice != null) {
                        // read viewModel.getBindLoginDevice().getValue()
                        viewModelBindLoginDeviceGetValue = viewModelBindLoginDevice.getValue();
                    }


                    // When the device value is null, all three strings stay null and are still
                    // passed to setText below, so the text views receive null.
                    if (viewModelBindLoginDeviceGetValue != null) {
                        // read viewModel.getBindLoginDevice().getValue().getIpString()
                        viewModelBindLoginDeviceIpString = viewModelBindLoginDeviceGetValue.getIpString();
                        // read viewModel.getBindLoginDevice().getValue().getModel()
                        viewModelBindLoginDeviceModel = viewModelBindLoginDeviceGetValue.getModel();
                        // read viewModel.getBindLoginDevice().getValue().getTimeString()
                        viewModelBindLoginDeviceTimeString = viewModelBindLoginDeviceGetValue.getTimeString();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getLifecycleOwner()
                            viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                            // read viewModel.getBindData()
                            viewModelBindData = viewModel.getBindData();
                            // read viewModel.getBindItemType()
                            viewModelBindItemType = viewModel.getBindItemType();
                        }


                        updateLiveDataRegistration(1, viewModelBindData);


                    // The lifecycle owner is held through a Reference, so get() returns null once
                    // the referent is cleared, and the adapter is then set up with a null owner.
                    if (viewModelLifecycleOwner != null) {
                        // read viewModel.getLifecycleOwner().get()
                        viewModelLifecycleOwnerGet = (androidx.lifecycle.LifecycleOwner) viewModelLifecycleOwner.get();
                    }

                    if (viewModelBindData != null) {
                        // read viewModel.getBindData().getValue()
                        viewModelBindDataGetValue = viewModelBindData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the observable list, its item types and the lifecycle owner; the other three
            // arguments are always null.
            MultiRecyclerViewAdapter.setupAdapter(this.rvDevice, viewModelBindItemType, viewModelLifecycleOwnerGet, null, viewModelBindData, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            bindingadapters.TextBindingAdapters.setText(this.tvDeviceName, viewModelBindLoginDeviceModel);
            bindingadapters.TextBindingAdapters.setText(this.tvIp, viewModelBindLoginDeviceIpString);
            bindingadapters.TextBindingAdapters.setText(this.tvTime, viewModelBindLoginDeviceTimeString);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.bindLoginDevice
        flag 1 (0x2L): viewModel.bindData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
