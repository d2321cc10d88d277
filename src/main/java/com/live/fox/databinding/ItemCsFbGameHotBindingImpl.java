/*
 * Binds one hot-match card from an FBMatchItemModel: the model's info HotSonbean fills three text
 * views, and its background URL is loaded into an image view. The constructor captures six views
 * and then calls invalidateAll to mark them dirty. setItem and setVariable store a new model and
 * set a dirty bit, and executeBindings reads those bits to decide whether to copy values into the
 * views. The shared mDirtyFlags is read and written only under synchronized(this).
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HotSonbean;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemCsFbGameHotBindingImpl extends ItemCsFbGameHotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llSingle has an id but no expression, so it takes slot 5 after the bound slots 0 to 4, which
     * gives the six slots requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llSingle, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;@NonNull
    private final android.widget.ImageView mboundView1;
    public ItemCsFbGameHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCsFbGameHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No model field is observed, hence zero local fields; slot 5 is handed to the superclass
        // as llSingle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and 0x1 is the item bit set by setItem.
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.FBMatchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.FBMatchItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed so that a pending invalidate bit survives; for example 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change made during binding sets a
            // new bit and leads to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        live.kotlin.code.viewmodel.uimodel.FBMatchItemModel item = mItem;
        // info
        HotSonbean info = null;
        // info != null
        boolean infoJavaLangObjectNull = false;
        // info.visitingName
        java.lang.String infoVisitingName = null;
        // info.homeName
        java.lang.String infoHomeName = null;
        // info.matchTime
        java.lang.String infoMatchTime = null;
        // item.getItemBg()
        java.lang.String itemItemBg = null;


        // Either bit triggers the full read, because both the item bit and the invalidate bit mean
        // the whole model may differ.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or null info leaves every string and the URL null, and the views are
                // then set to those nulls.
                if (item != null) {
                    // read item.info
                    info = item.getInfo();
                    // read item.getItemBg()
                    itemItemBg = item.getItemBg();
                }


                // read info != null
                infoJavaLangObjectNull = (info) != (null);


                if (infoJavaLangObjectNull) {
                    // read info.visitingName
                    infoVisitingName = info.getVisitingName();
                    // read info.homeName
                    infoHomeName = info.getHomeName();
                    // read info.matchTime
                    infoMatchTime = info.getMatchTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background URL goes to the image, then home name, visiting name and match time
            // go to views 2, 3 and 4; the root ConstraintLayout in slot 0 receives no value.
            ViewExtensionsKt.loadImage(this.mboundView1, itemItemBg, null, null);
            TextBindingAdapters.setText(this.mboundView2, infoHomeName);
            TextBindingAdapters.setText(this.mboundView3, infoVisitingName);
            TextBindingAdapters.setText(this.mboundView4, infoMatchTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
