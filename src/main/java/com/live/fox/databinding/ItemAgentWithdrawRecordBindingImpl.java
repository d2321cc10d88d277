/*
 * Binds a withdrawal-record row. The item's withdrawal record supplies amount, time, status text
 * and color, and a fail reason, plus a fail flag that controls the arrow image. The item's
 * bindFailReasonShow LiveData toggles the reason text and turns the arrow 180 degrees. The dirty
 * bits are 0x1 for a LiveData change, 0x2 for a new item and 0x4 for invalidateAll.
 * executeBindings takes and clears them under a lock, recomputes record fields only under mask
 * 0x6, and re-reads the LiveData under mask 0x7.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemAgentWithdrawRecordBindingImpl extends ItemAgentWithdrawRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only llStatus needs an id entry (slot 6). Slots 0 to 5 belong to the root and to views
        // driven by expressions, which mapBindings fills without entries here.
        sViewsWithIds.put(R.id.llStatus, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemAgentWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6, matching the highest index used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAgentWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags on the views bound by expressions are cleared once mapping has found them.
        this.itemWithdrawAmount.setTag(null);
        this.itemWithdrawReason.setTag(null);
        this.itemWithdrawStatus.setTag(null);
        this.itemWithdrawTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The arrow image has no public field; only executeBindings touches it, for visibility and
        // rotation.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x6 and 0x7, so an invalidate recomputes the record
                // fields and the LiveData state.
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
        // Id 1 is the item variable. Any other id returns false so the caller knows the value was
        // not applied.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel Item) {
        // The item is stored before the bit is set, so a binding pass that sees bit 0x2 also reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of variable 1, then schedules executeBindings instead of
        // binding immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, passed here with an
                // unchecked cast.
                return onChangeItemBindFailReasonShow((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFailReasonShow(livedata.ObservableValue<java.lang.Boolean> ItemBindFailReasonShow, int fieldId) {
        // fieldId 0 stands for the whole value changing. Bit 0x1 passes mask 0x7 but not 0x6: a
        // lone LiveData update gives dirtyFlags 0x1, 0x1 & 0x6 = 0 leaves the text views
        // untouched, and 0x1 & 0x7 = 1 refreshes reason visibility and rotation.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and resetting the flags under one lock means a change that arrives mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once so the whole pass uses a single snapshot.
        live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel item = mItem;
        int itemWithdrawStatusItemWithdrawRecordStatusColor = 0;
        boolean itemWithdrawRecordFail = false;
        String itemWithdrawRecordStatusTxt = null;
        java.lang.String itemWithdrawRecordFailReasonUi = null;
        java.lang.String itemWithdrawRecordMoneyUi = null;
        java.lang.String itemWithdrawRecordTimeUi = null;
        float mboundView4RotationItemBindFailReasonShow0InitialValue180 = 0f;
        java.lang.Boolean ItemBindFailReasonShow1 = null;
        live.kotlin.code.entity.WithDrawRecordModel.WithDrawRecord itemWithdrawRecord = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    // Each getter is guarded, so a null item or record yields null texts, color 0
                    // and fail false.
                    itemWithdrawRecord = ((item) != (null)) ? (item).getWithdrawalRecord() : null;

                    itemWithdrawRecordStatusTxt = ((itemWithdrawRecord) != (null)) ? (itemWithdrawRecord).getStatusTxt() : null;
                    itemWithdrawStatusItemWithdrawRecordStatusColor = ((itemWithdrawRecord) != (null)) ? (itemWithdrawRecord).getStatusColor() : 0;
                    itemWithdrawRecordFailReasonUi = ((itemWithdrawRecord) != (null)) ? (itemWithdrawRecord).getFailReasonUi() : null;
                    itemWithdrawRecordMoneyUi = ((itemWithdrawRecord) != (null)) ? (itemWithdrawRecord).getMoneyUi() : null;
                    itemWithdrawRecordFail = ((itemWithdrawRecord) != (null)) ? (itemWithdrawRecord).isFail() : false;
                    itemWithdrawRecordTimeUi = ((itemWithdrawRecord) != (null)) ? (itemWithdrawRecord).getTimeUi() : null;
            }

                    androidx.lifecycle.LiveData<java.lang.Boolean> ItemBindFailReasonShowJavaLangObjectNullItemGetBindFailReasonShow = null;
                    if ((item) != (null)) {
                        ItemBindFailReasonShowJavaLangObjectNullItemGetBindFailReasonShow = (item).getBindFailReasonShow();
                    }
                    // Swaps the LiveData observed at slot 0. A null argument drops the previous
                    // registration, so an old item's LiveData no longer dirties this row.
                    updateLiveDataRegistration(0, ItemBindFailReasonShowJavaLangObjectNullItemGetBindFailReasonShow);

                    ItemBindFailReasonShow1 = (ItemBindFailReasonShowJavaLangObjectNullItemGetBindFailReasonShow) != null ? (ItemBindFailReasonShowJavaLangObjectNullItemGetBindFailReasonShow).getValue() : null;
                // safeUnbox turns a null or unset value into false, giving a hidden reason and 0
                // degrees.
                boolean itemBindFailReasonShowGetDJavaLangObjectNullBoolean0 = ViewDataBinding.safeUnbox(ItemBindFailReasonShow1);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemBindFailReasonShowGetDJavaLangObjectNullBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the arrow is turned over while the fail reason is shown
                mboundView4RotationItemBindFailReasonShow0InitialValue180 = itemBindFailReasonShowGetDJavaLangObjectNullBoolean0 ? 180f : 0f;
        }
        // Record views are rewritten only when the item changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                TextBindingAdapters.setTextValue(this.itemWithdrawAmount, itemWithdrawRecordMoneyUi);
                TextBindingAdapters.setTextValue(this.itemWithdrawReason, itemWithdrawRecordFailReasonUi);
                TextBindingAdapters.setTextValue(this.itemWithdrawStatus, itemWithdrawRecordStatusTxt);
                // The status color int is applied as is; with no record it is 0, which is fully
                // transparent.
                this.itemWithdrawStatus.setTextColor(itemWithdrawStatusItemWithdrawRecordStatusColor);
                TextBindingAdapters.setTextValue(this.itemWithdrawTime, itemWithdrawRecordTimeUi);
                // Arrow visibility follows the record's fail flag, independent of whether the
                // reason is shown.
                ViewExtensionsKt.setVisibleState(this.mboundView4, itemWithdrawRecordFail);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Receives the boxed Boolean, which may be null, while the rotation above uses the
                // unboxed value.
                ViewExtensionsKt.setVisibleState(this.itemWithdrawReason, ItemBindFailReasonShow1);
            // View.setRotation exists only from API 11, so the rotation is skipped on older
            // builds.
            if (getBuildSdkInt() >= 11) {

                    mboundView4.setRotation(mboundView4RotationItemBindFailReasonShow0InitialValue180);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
