/*
 * Binds a LianMaiSettingViewModel to a LinearLayout holding a RecyclerView of voice types plus
 * cancel and confirm buttons. The model's voice-type data is observed under local id 0. A change
 * to it, a new model, or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * reads the model's item types, item click listener, lifecycle owner and data, and rebuilds the
 * RecyclerView adapter. On a full rebind it also attaches throttled click listeners to both
 * buttons, which route through _internalCallbackOnClick to the model's onClick with the clicked
 * view.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import com.live.fox.BR;

import java.util.ArrayList;

import livedata.ObservableValue;
import live.kotlin.code.viewmodel.LianMaiSettingViewModel;
import live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel;

public class BottomLayoutLianmaiVoiceTypesBindingImpl extends BottomLayoutLianmaiVoiceTypesBinding implements ClickCallback.ClickCallbackHandler{


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes=null;
        // No view is found by id alone; every one of the four slots comes from layout tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback33;

    // bit 0: viewModel.bindVoiceTypeData, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public BottomLayoutLianmaiVoiceTypesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,4, sIncludes, sViewsWithIds));
    }


    private BottomLayoutLianmaiVoiceTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot for the voice-type data. Slot 1 is the
        // RecyclerView; slots 2 and 3 are the cancel and confirm labels.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        //recycer-view
        this.ivHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);

        setRootTag(root);
        // listeners
        mCallback34 = new ClickCallback(this, 2);
        // Ids 1 and 2 match the cases of _internalCallbackOnClick. mCallback33 goes on tvCancel
        // and mCallback34 on tvConfirm.
        mCallback33 = new ClickCallback(this, 1);
        // Sets the full-rebind bit, the only state that attaches the two click listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls in both the 0x7 and 0x4 masks, so a full rebind rebuilds the adapter
                // and re-attaches both listeners.
                mDirtyFlags = 0x4L;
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
        // Only variable id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((LianMaiSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    //viewmodel
    @Override
    public void setViewModel(@Nullable LianMaiSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x2 passes the 0x7 mask but not 0x4, so a new model rebuilds the adapter but
                // keeps the listeners, which read mViewModel at click time.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindVoiceTypeData((ObservableValue<ArrayList<LianMaiVoiceEnumUiItemModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBindVoiceTypeData(ObservableValue<ArrayList<LianMaiVoiceEnumUiItemModel>> ViewModelBindVoiceTypeData, int fieldId) {
        // Only a whole-object change marks bit 0; other field ids report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes during this pass set new bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = mViewModel;
        java.util.ArrayList<adapter.ItemType> bindVoiceTypeItemType = null;
        androidx.lifecycle.LifecycleOwner androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterLifecycleOwner = null;
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>> viewModelBindVoiceTypeData = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel> viewModelBindVoiceTypeDataGetValue = null;
        com.chad.library.adapter.base.listener.OnItemClickListener androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterItemListener = null;

        // Any of the three bits re-reads everything from the model, since all of it feeds the one
        // setupAdapter call. Example: flags 0x1 after a data change pass 0x7, so the adapter is
        // set up again, but fail 0x4, so the listeners stay.
        if ((dirtyFlags & 0x7L) != 0) {


                java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;

                if (viewModel != null) {
                    // read viewModel.bindVoiceTypeItemClickListener
                    androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterItemListener = viewModel.getBindVoiceTypeItemClickListener();
                    // read viewModel.lifecycleOwner
                    viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                    // read viewModel.bindVoiceTypeItemType
                    bindVoiceTypeItemType = viewModel.getBindVoiceTypeItemType();
                    // read viewModel.bindVoiceTypeData
                    viewModelBindVoiceTypeData = viewModel.getBindVoiceTypeData();
                }


                // With a null model this passes null and drops the observer on the previous
                // model's data.
                updateLiveDataRegistration(0, viewModelBindVoiceTypeData);


                // The owner comes through a Reference; if it has been cleared, get() gives null
                // and the adapter is set up with no owner.
                if (viewModelLifecycleOwner != null) {
                    // read viewModel.lifecycleOwner.get()
                    androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterLifecycleOwner = viewModelLifecycleOwner.get();
                }
                if (viewModelBindVoiceTypeData != null) {
                    // read viewModel.bindVoiceTypeData.value
                    viewModelBindVoiceTypeDataGetValue = viewModelBindVoiceTypeData.d();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.setupAdapter(this.ivHead, bindVoiceTypeItemType
                , androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterLifecycleOwner, androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterItemListener
                , viewModelBindVoiceTypeData, null, null);
        }
        // Listeners are attached only when bit 2 is set, which only invalidateAll does.
        if ((dirtyFlags & 0x4L) != 0) {

            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.tvCancel, mCallback33);
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.tvConfirm, mCallback34);
        }
    }
    //点击
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases do the same thing: the model's onClick gets the clicked view and must tell
        // cancel from confirm by that view. An unknown source id does nothing.
        switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull1 = false;
                    // Reading mViewModel once keeps the null check and the call on the same object
                    // even if the model is replaced meanwhile; with no model the click is ignored.
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {

                        viewModel.onClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull2 = false;
                    viewModelJavaLangObjectNull2 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull2) {

                        viewModel.onClick(callbackArg_0);
                    }
                    break;
                }
        }
    }
}
