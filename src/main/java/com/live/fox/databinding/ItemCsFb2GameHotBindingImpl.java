/*
 * Binds one row that shows two hot matches side by side from an FBMatchItemModel: its left and
 * right HotSonbean entries each fill three text views, and its background URL is loaded into two
 * image views. The constructor captures the inflated views, then invalidateAll marks everything
 * dirty and requests a rebind. setItem and setVariable store a new model and set a dirty bit.
 * executeBindings later reads those bits, pulls the values out of the model and pushes them into
 * the views. The mDirtyFlags long is the state these methods share, and it is only touched inside
 * synchronized(this).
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

public class ItemCsFb2GameHotBindingImpl extends ItemCsFb2GameHotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; their slots 9 and 10 follow the
     * expression-bound slots 0 to 8, which is why mapBindings is asked for 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llLeft, 9);
        sViewsWithIds.put(R.id.llRight, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemCsFb2GameHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCsFb2GameHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the model is observed for changes; slot 5 is the
        // image view handed to the superclass, and slots 9 and 10 are the two LinearLayouts
        // registered above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Once each view is captured, its layout tag, which mapBindings uses to find the view, is
        // cleared.
        this.ivCsHotgame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings pass fills every view even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it replaces the initial all-ones value instead
                // of being ORed into it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem or invalidateAll, means executeBindings has not
            // run since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id is reported back as not set.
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
            // Bit 0x1 records that the item changed; it is ORed in so that a pending 0x2 from
            // invalidateAll is kept, for example 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property with id 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty, so a field change never causes a rebind
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem that arrives while the
            // views are updating sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        live.kotlin.code.viewmodel.uimodel.FBMatchItemModel item = mItem;
        // item.rightData
        HotSonbean itemRightData = null;
        // item.getItemBg()
        java.lang.String itemItemBg = null;
        // item.leftData
        HotSonbean itemLeftData = null;
        // rightData != null
        boolean rightDataJavaLangObjectNull = false;
        // rightData.homeName
        java.lang.String rightDataHomeName = null;
        // rightData.visitingName
        java.lang.String rightDataVisitingName = null;
        // rightData.matchTime
        java.lang.String rightDataMatchTime = null;
        // leftData != null
        boolean leftDataJavaLangObjectNull = false;
        // leftData.matchTime
        java.lang.String leftDataMatchTime = null;
        // leftData.homeName
        java.lang.String leftDataHomeName = null;
        // leftData.visitingName
        java.lang.String leftDataVisitingName = null;


        // 0x3 covers both the item bit and the invalidate bit; right after the constructor the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so every value is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, so the views below receive null text
                // and a null image URL.
                if (item != null) {
                    // read item.rightData
                    itemRightData = item.getRightData();
                    // read item.getItemBg()
                    itemItemBg = item.getItemBg();
                    // read item.leftData
                    itemLeftData = item.getLeftData();
                }


                // read rightData != null
                rightDataJavaLangObjectNull = (itemRightData) != (null);
                // read leftData != null
                leftDataJavaLangObjectNull = (itemLeftData) != (null);


                // Each side is read on its own, so a missing right match leaves only views 6 to 8
                // empty while the left side still shows.
                if (rightDataJavaLangObjectNull) {
                    // read rightData.homeName
                    rightDataHomeName = itemRightData.getHomeName();
                    // read rightData.visitingName
                    rightDataVisitingName = itemRightData.getVisitingName();
                    // read rightData.matchTime
                    rightDataMatchTime = itemRightData.getMatchTime();
                }
                if (leftDataJavaLangObjectNull) {
                    // read leftData.matchTime
                    leftDataMatchTime = itemLeftData.getMatchTime();
                    // read leftData.homeName
                    leftDataHomeName = itemLeftData.getHomeName();
                    // read leftData.visitingName
                    leftDataVisitingName = itemLeftData.getVisitingName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same background URL goes to both image views, with null for the two remaining
            // loadImage arguments.
            ViewExtensionsKt.loadImage(this.ivCsHotgame, itemItemBg, null, null);
            ViewExtensionsKt.loadImage(this.mboundView1, itemItemBg, null, null);
            // The left match's home name, visiting name and match time go to views 2, 3 and 4; the
            // right match fills 6, 7 and 8 in the same order.
            TextBindingAdapters.setText(this.mboundView2, leftDataHomeName);
            TextBindingAdapters.setText(this.mboundView3, leftDataVisitingName);
            TextBindingAdapters.setText(this.mboundView4, leftDataMatchTime);
            TextBindingAdapters.setText(this.mboundView6, rightDataHomeName);
            TextBindingAdapters.setText(this.mboundView7, rightDataVisitingName);
            TextBindingAdapters.setText(this.mboundView8, rightDataMatchTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
