/*
 * Binds a YongjinBbViewModel to a LinearLayout holding a clickable time row, a choice label and a
 * RecyclerView. Two model values are observed: the list data under local id 0 and the choice text
 * under id 1. A change in either, or a new view model, sets a dirty bit and requests a rebind.
 * executeBindings then re-reads only what the set bits need, rebuilds the RecyclerView adapter
 * from the model's item types, lifecycle owner, item listener and data, and writes the choice
 * text. Clicks on the time row pass through a throttled listener into _internalCallbackOnClick,
 * which forwards them to the model's onClick.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import com.live.fox.BR;
import com.live.fox.R;

import java.util.ArrayList;

import livedata.ObservableValue;
import live.kotlin.code.viewmodel.YongjinBbViewModel;
import live.kotlin.code.viewmodel.uimodel.YJBBItemModel;

public class ActivityYongjinNewBbBindingImpl extends ActivityYongjinNewBbBinding implements ClickCallback.ClickCallbackHandler {


    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes=null;
        sViewsWithIds = new SparseIntArray();
        // ivll has no binding tag, so mapBindings finds it by id and puts it in slot 4, the last
        // of the five slots.
        sViewsWithIds.put(R.id.ivll, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView3;

    //View listeners
    private final View.OnClickListener mCallback8;

    // bit 0: viewModel.bindBbData, bit 1: viewModel.yjbbChooseText, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ActivityYongjinNewBbBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,5, sIncludes, sViewsWithIds));
    }

    private ActivityYongjinNewBbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, matching cases 0 and 1 of onFieldChange. Slot 4
        // is the ImageView found by id; slots 1 and 2 are the time row and the choice label.
        super(bindingComponent, root, 2, (ImageView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[2]);
        //根布局
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlYjbbTime.setTag(null);
        this.tvYjbbChoose.setTag(null);

        setRootTag(root);
        // listeners

        mCallback8 = new ClickCallback(this, 1);
        // Sets the full-rebind bit, the only bit that attaches mCallback8 to the time row.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone lies in the 0xd, 0xe and 0x8 masks, so a full rebind runs every branch
            // of executeBindings.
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
        // Only variable id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((YongjinBbViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YongjinBbViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new model re-reads the list and the choice text.
            // 0x4 & 0x8 is zero, so the click listener is left as it is.
            mDirtyFlags |= 0x4L;
        }
        //通知
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindBbData((ObservableValue<ArrayList<YJBBItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelYjbbChooseText((ObservableValue<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBindBbData(ObservableValue<ArrayList<YJBBItemModel>> ViewModelBindBbData, int fieldId) {
        // Only a whole-object change counts. A list change sets bit 0, which re-runs just the
        // adapter branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelYjbbChooseText(ObservableValue<String> ViewModelYjbbChooseText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 falls only in the 0xe mask, so a text change refreshes the label
                    // without rebuilding the adapter.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YongjinBbViewModel viewModel = mViewModel;

        java.util.ArrayList<adapter.ItemType> bindBbItemType = null;
        java.util.ArrayList<YJBBItemModel> viewModelBindBbDataGetValue = null;
        androidx.lifecycle.LifecycleOwner androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterLifecycleOwner = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelYjbbChooseText = null;
        livedata.ObservableValue<java.util.ArrayList<YJBBItemModel>> viewModelBindBbData = null;
        java.lang.String viewModelYjbbChooseTextGet = null;

        com.chad.library.adapter.base.listener.OnItemClickListener androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterItemListener = null;
        // 0xf covers all four bits, and the inner masks pick the work. Example: flags 0x2 give 0x2
        // & 0xd = 0, which skips the list reads, and 0x2 & 0xe = 0x2, which re-reads the text.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;

                    if (viewModel != null) {
                        viewModelBindBbData = viewModel.getBindBbData();
                        androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterItemListener = viewModel.getBindBbItemListener();
                        // The model hands out a Reference. get() can yield null once the referent
                        // is cleared, and null is then passed as the owner.
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                        bindBbItemType = viewModel.getBindBbItemType();
                    }
                    // Re-registers on every pass through this branch; with a null model it drops
                    // the observer on the old list.
                    updateLiveDataRegistration(0, viewModelBindBbData);

                    if (viewModelBindBbData != null) {
                        viewModelBindBbDataGetValue = viewModelBindBbData.d();
                    }
                    if (viewModelLifecycleOwner != null) {
                        androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterLifecycleOwner = viewModelLifecycleOwner.get();
                    }

                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelYjbbChooseText = viewModel.getYjbbChooseText();
                        }
                        // The choice text is a LiveData registered under id 1. Its current value
                        // is read with getValue and may be null before anything is set.
                        updateLiveDataRegistration(1, viewModelYjbbChooseText);


                        if (viewModelYjbbChooseText != null) {
                            viewModelYjbbChooseTextGet = viewModelYjbbChooseText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the ObservableValue itself, together with the item types, owner and item
            // listener; the last two arguments are null.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.setupAdapter(
                    this.mboundView3, bindBbItemType, androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterLifecycleOwner,
                    androidXRecycerViewRecyclerViewLiveKotlinCodeWidgetRecycerviewMultiRecyclerViewAdapterSetupAdapterItemListener, viewModelBindBbData, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind. The listener reads mViewModel when clicked, so a
            // later model change needs no new listener.
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.rlYjbbTime, mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for a text change, a new model or a full rebind; with a null model the label
            // gets null.
            bindingadapters.TextBindingAdapters.setText(this.tvYjbbChoose, viewModelYjbbChooseTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        YongjinBbViewModel yongjinNewBbViewModel = mViewModel;
        // yongjinNewBbViewModel != null
        boolean yongjinNewBbViewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so the null check and the call see the same
        // object. With no model the click is dropped, and sourceId is not checked because
        // mCallback8 is the only listener.
        yongjinNewBbViewModelJavaLangObjectNull = (yongjinNewBbViewModel) != (null);
        if (yongjinNewBbViewModelJavaLangObjectNull) {




            yongjinNewBbViewModel.onClick(callbackArg_0);
        }
    }
}
