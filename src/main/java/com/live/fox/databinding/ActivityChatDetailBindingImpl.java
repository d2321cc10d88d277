/*
 * Connects the chat-detail layout to a MessageViewModel. The view model's letter list feeds the
 * RecyclerView, its message text is kept in sync both ways with the EditText, and clicks on the
 * send TextView go to the view model's onClick. Setters and change callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Masks such as 0xd and 0xe each
 * combine one source bit with the view-model bit 0x4 and the invalidate-all bit 0x8, as the flag
 * mapping at the end lists.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import bindingadapters.TextBindingAdapters;
import callback.ClickCallback;

import java.lang.ref.Reference;

import live.kotlin.code.widget.ViewExtensionsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

public class ActivityChatDetailBindingImpl extends ActivityChatDetailBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, into slot 4 of the bindings array; the other
        // views come from their binding tags in the layout, so the five slots passed to
        // mapBindings must reach index 4.
        sViewsWithIds.put(R.id.chatRefreshLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // listeners
    private InverseBindingListener etMsgContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes and copies the current text into the view model's
        // bindMsgContent. It does nothing if either the view model or that LiveData is null. This
        // is the reverse half of the two-way binding whose forward half, under flag 0x2, is
        // applied in executeBindings.
        @Override
        public void onChange() {
            // Inverse of MessageViewModel.bindMsgContent.getValue()
            //         is viewModel.getBindMsgContent().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextBindingAdapters.getTextString(etMsgContent);
            // localize variables for thread safety
            // viewModel.getBindMsgContent()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindMsgContent = null;
            // viewModel
            live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;

            viewModelBindMsgContent = (((viewModel != null) ? 1 : 0) != 0) ? viewModel.getBindMsgContent() : null;



            if (((viewModelBindMsgContent != null) ? 1 : 0) != 0) {
                viewModelBindMsgContent.setValue(((java.lang.String)(callbackArg_0)));
            }
        }
    };
    // System fields
    private long mDirtyFlags = -1L;

    public ActivityChatDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once to fill a five-slot array with the views this binding
        // needs, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the registration ids 0 (letter
        // list) and 1 (message text) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.etMsgContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChat.setTag(null);
        this.tvSendMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings installs the text listener and click
        // listener and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits, but 0x8 lies inside both the 0xd and
                // 0xe masks and has its own branch, so every branch of executeBindings runs
                // anyway.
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
        // Only variable id 6 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 alone reruns both data branches (0x4 is in 0xd and in 0xe) but not the 0x8
            // branch. A new view model therefore has its LiveData re-read and re-registered
            // without the listeners being reinstalled; the listeners read mViewModel when they
            // fire, so they follow the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for the letter list and 1
        // for the message text. Returning true asks the binding library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindLetterDetailData((livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelBindMsgContent((livedata.ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindLetterDetailData(livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>> ViewModelBindLetterDetailData, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; only then is bit 0x1 set, which
        // the 0xd mask picks up. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindMsgContent(livedata.ObservableValue<java.lang.String> ViewModelBindMsgContent, int fieldId) {
        // Same rule for the message text, setting bit 0x2, which the 0xe mask picks up.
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
            // Swapping the flags out under the lock means a change arriving while the views are
            // being updated sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>> viewModelBindLetterDetailData = null;
        Reference viewModelLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        java.util.ArrayList<adapter.ItemType> viewModelBindLetterDetailItemType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindMsgContent = null;
        java.lang.String viewModelBindMsgContentGetValue = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel> viewModelBindLetterDetailDataGetValue = null;
        if ((dirtyFlags & 0xfL) != 0) {



                // Example: after only the letter list changes, dirtyFlags is 0x1; 0x1 & 0xd is
                // nonzero and 0x1 & 0xe is zero, so only this branch and the setupAdapter call
                // run.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getBindLetterDetailData()
                            viewModelBindLetterDetailData = viewModel.getBindLetterDetailData();
                            // read viewModel.getLifecycleOwner()
                            viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                            // read viewModel.getBindLetterDetailItemType()
                            viewModelBindLetterDetailItemType = viewModel.getBindLetterDetailItemType();
                        }


                        // Re-registering under id 0 on each pass moves the observer to whatever
                        // LiveData the current view model returns, or drops it when that is null.
                        updateLiveDataRegistration(0, viewModelBindLetterDetailData);


                    if (viewModelBindLetterDetailData != null) {
                        // read viewModel.getBindLetterDetailData().getValue()
                        viewModelBindLetterDetailDataGetValue = viewModelBindLetterDetailData.getValue();
                    }

                    // getLifecycleOwner returns a java.lang.ref.Reference, so get() yields null
                    // once the referent has been cleared, and setupAdapter then receives a null
                    // owner.
                    if (viewModelLifecycleOwner != null) {
                        // read viewModel.getLifecycleOwner().get()
                        viewModelLifecycleOwnerGet = (androidx.lifecycle.LifecycleOwner) viewModelLifecycleOwner.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getBindMsgContent()
                            viewModelBindMsgContent = viewModel.getBindMsgContent();
                        }


                        updateLiveDataRegistration(1, viewModelBindMsgContent);


                    if (viewModelBindMsgContent != null) {
                        // read viewModel.getBindMsgContent().getValue()
                        viewModelBindMsgContentGetValue = viewModelBindMsgContent.getValue();
                    }
                }
        }
        // When the view model or its value is missing, null is passed through to the text adapter.
        if ((dirtyFlags & 0xeL) != 0) {

            TextBindingAdapters.setText(this.etMsgContent, viewModelBindMsgContentGetValue);
        }
        // Listeners are installed only on a full invalidation, which here comes from the
        // constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            TextBindingAdapters.setTextAttrChanged(this.etMsgContent, etMsgContentandroidTextAttrChanged);
            ViewExtensionsKt.setThrottledClickListener(this.tvSendMsg, mCallback14);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the observable list together with its item types and the lifecycle owner; the
            // three remaining arguments are fixed at null.
            MultiRecyclerViewAdapter.setupAdapter(this.rvChat, viewModelBindLetterDetailItemType, viewModelLifecycleOwnerGet, null, viewModelBindLetterDetailData, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive before a view model is set, or after it is set to null, are dropped.
        // sourceId is not checked, so the click reaches viewModel.onClick whatever the source id.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.bindLetterDetailData
        flag 1 (0x2L): viewModel.bindMsgContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
