/*
 * Implements the bottom tab binding. It turns MainViewModel state into tab images, labels,
 * selection visibility and anchor visibility, and forwards tab clicks back to the view model. The
 * dirty flags coordinate the work: 0x1 means the selected-position LiveData changed, 0x2 means the
 * anchor-show LiveData changed, 0x4 means the view model was replaced, and 0x8 means a full
 * refresh. executeBindings runs only the sections whose mask intersects these flags. onFieldChange
 * turns LiveData notifications into flags, and setViewModel and invalidateAll set them directly,
 * so each path ends in the same pass.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

import callback.ClickCallback;

import livedata.ObservableValue;

import live.kotlin.code.widget.ViewExtensionsKt;

public class MainBottomTabNewBindingImpl extends MainBottomTabNewBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there are no child bindings to wrap or
        // propagate to.
        sIncludes = null;
        // Views that carry no binding expression are found by id and take the top slots, 19 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.live.fox.R.id.main_tab_bg, 19);
        sViewsWithIds.put(com.live.fox.R.id.main_tab_middle_bg, 20);
        sViewsWithIds.put(com.live.fox.R.id.layout_open_live, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;

    public MainBottomTabNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, indices 0 to 21, and covers both the bound views and the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainBottomTabNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the LiveData registrations: 0 is bindTabSelectPos and 1 is
        // bindAnchorShow. onFieldChange and updateLiveDataRegistration use these same indices.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.ivTab1.setTag(null);
        this.ivTab1S.setTag(null);
        this.ivTab2.setTag(null);
        this.ivTab2S.setTag(null);
        this.ivTab3.setTag(null);
        this.ivTab3S.setTag(null);
        this.ivTab4.setTag(null);
        this.ivTab4S.setTag(null);
        this.llTab1.setTag(null);
        this.llTab2.setTag(null);
        this.llTab3.setTag(null);
        this.llTab4.setTag(null);
        this.mainTabAnchorGroup.setTag(null);
        // Slot 0 is the root ConstraintLayout. mboundView10 follows the anchor-show value, and the
        // TextViews at slots 5, 9, 14 and 18 show the names of tabs 0 to 3.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 3);
        // The callback ids map to the tabs as follows: id 1 (mCallback4) goes to llTab1, id 2 to
        // llTab2, id 3 (mCallback6) to llTab3 and id 4 to llTab4. The click handler treats all
        // four ids alike.
        mCallback5 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every section mask in executeBindings (0xf, 0xc, 0xd, 0xe,
                // 0x8) contains 0x8, so a full pass runs.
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
        // Unlike the activity binding, there are no child bindings to consult here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 re-runs the URL and name reads, the position logic and the anchor
            // registration, but not the listener setup under 0x8. The click handler reads
            // mViewModel when the click happens, so the listeners need no rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateLiveDataRegistration. Unknown ids
        // return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindTabSelectPos((ObservableValue<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindAnchorShow((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindTabSelectPos(ObservableValue<java.lang.Integer> ViewModelBindTabSelectPos, int fieldId) {
        // fieldId 0 is a change of the whole value. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 alone re-runs only the 0xd sections, which update the visibility
                    // of the normal and selected images. Tab images and labels are not reloaded.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindAnchorShow(ObservableValue<java.lang.Boolean> ViewModelBindAnchorShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x2 alone re-runs only the 0xe sections, so only the anchor
                    // registration and the anchor visibility are redone.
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
            // The flags are snapshotted and cleared under the lock. A change that arrives during
            // the pass sets fresh flags for the next pass.
            mDirtyFlags = 0;
        }
        // The locals start at false or null. Each is computed and applied under the same mask, so
        // a skipped section never pushes these defaults to a view.
        boolean viewModelTab2Normal = false;
        boolean viewModelTab2Selected = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindAnchorShow = null;
        boolean viewModelTab3Normal = false;
        boolean viewModelTab4Normal = false;
        boolean viewModelTab4Selected = false;
        boolean viewModelTab3Selected = false;
        java.lang.String viewModelTabName1 = null;
        java.lang.String viewModelTabUrlFalse2 = null;
        boolean viewModelTab1Normal = false;
        java.lang.String viewModelTabUrlFalse1 = null;
        java.lang.String viewModelTabUrlTrue1 = null;
        live.kotlin.code.viewmodel.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelTabUrlFalse3 = null;
        java.lang.String viewModelTabName2 = null;
        java.lang.String viewModelTabName3 = null;
        java.lang.String viewModelTabUrlTrue3 = null;
        java.lang.Integer viewModelBindTabSelectPosGetValue = null;
        boolean viewModelTab1Selected = false;
        java.lang.String viewModelTabUrlTrue4 = null;
        java.lang.String viewModelTabUrlTrue2 = null;
        java.lang.Boolean viewModelBindAnchorShowGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindTabSelectPos = null;
        java.lang.String viewModelTabUrlFalse4 = null;
        java.lang.String viewModelTabName4 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the view model was replaced or a full refresh is due. If the view model is
            // null, every URL and name stays null and is still passed to loadImage and setText
            // below.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabUrl(3, false)
                        viewModelTabUrlFalse4 = viewModel.tabUrl(3, false);
                        // read viewModel.tabUrl(3, true)
                        viewModelTabUrlTrue4 = viewModel.tabUrl(3, true);
                        // read viewModel.tabUrl(0, true)
                        viewModelTabUrlTrue1 = viewModel.tabUrl(0, true);
                        // read viewModel.tabUrl(1, true)
                        viewModelTabUrlTrue2 = viewModel.tabUrl(1, true);
                        // read viewModel.tabUrl(2, true)
                        viewModelTabUrlTrue3 = viewModel.tabUrl(2, true);
                        // read viewModel.tabUrl(0, false)
                        viewModelTabUrlFalse1 = viewModel.tabUrl(0, false);
                        // read viewModel.tabName(2)
                        viewModelTabName3 = viewModel.tabName(2);
                        // read viewModel.tabName(3)
                        viewModelTabName4 = viewModel.tabName(3);
                        // read viewModel.tabUrl(1, false)
                        viewModelTabUrlFalse2 = viewModel.tabUrl(1, false);
                        // read viewModel.tabUrl(2, false)
                        viewModelTabUrlFalse3 = viewModel.tabUrl(2, false);
                        // read viewModel.tabName(0)
                        viewModelTabName1 = viewModel.tabName(0);
                        // read viewModel.tabName(1)
                        viewModelTabName2 = viewModel.tabName(1);
                    }
            }
                // safeUnbox turns a null value into 0, so a missing position counts as tab
                // position 0 selected. For example, with value 2, tab3Selected is true and
                // tab3Normal is false, while tabs 1, 2 and 4 have normal true and selected false.
                if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getBindTabSelectPos()
                            viewModelBindTabSelectPos = viewModel.getBindTabSelectPos();
                        }
                        // The LiveData is re-registered on every pass through this section. This
                        // replaces the observer on any previous LiveData, and passing null drops
                        // it. LiveData changes reach onFieldChange only once a lifecycle owner has
                        // been set on the binding.
                        updateLiveDataRegistration(0, viewModelBindTabSelectPos);


                        if (viewModelBindTabSelectPos != null) {
                            // read viewModel.bindTabSelectPos.getValue()
                            viewModelBindTabSelectPosGetValue = viewModelBindTabSelectPos.getValue();
                        }


                        // read viewModel.bindTabSelectPos.getValue() != 1
                        viewModelTab2Normal = !(ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 1);
                        // read viewModel.bindTabSelectPos.getValue() == 1
                        viewModelTab2Selected = (ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 1);
                        // read viewModel.bindTabSelectPos.getValue() != 2
                        viewModelTab3Normal = !(ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 2);
                        // read viewModel.bindTabSelectPos.getValue() != 3
                        viewModelTab4Normal = !(ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 3);
                        // read viewModel.bindTabSelectPos.getValue() == 3
                        viewModelTab4Selected = (ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 3);
                        // read viewModel.bindTabSelectPos.getValue() == 2
                        viewModelTab3Selected = (ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 2);


                        // read viewModel.bindTabSelectPos.getValue() == 0
                        viewModelTab1Selected = (ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 0);
                        // read viewModel.bindTabSelectPos.getValue() != 0
                        viewModelTab1Normal = !(ViewDataBinding.safeUnbox(viewModelBindTabSelectPosGetValue) == 0);
                }
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getBindAnchorShow()
                            viewModelBindAnchorShow = viewModel.getBindAnchorShow();
                        }
                        // Slot 1 holds the anchor-show LiveData; when the view model is null, its
                        // observer is removed the same way as in slot 0.
                        updateLiveDataRegistration(1, viewModelBindAnchorShow);


                        if (viewModelBindAnchorShow != null) {
                            // read viewModel.bindAnchorShow.getValue()
                            viewModelBindAnchorShowGetValue = viewModelBindAnchorShow.getValue();
                        }
                }
        }
        // Each normal and selected pair gets opposite booleans, and exactly one of the eight
        // selected values is true for any position.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensionsKt.setVisibleState(this.ivTab1, viewModelTab1Normal);
            ViewExtensionsKt.setVisibleState(this.ivTab1S, viewModelTab1Selected);
            ViewExtensionsKt.setVisibleState(this.ivTab2, viewModelTab2Normal);
            ViewExtensionsKt.setVisibleState(this.ivTab2S, viewModelTab2Selected);
            ViewExtensionsKt.setVisibleState(this.ivTab3, viewModelTab3Normal);
            ViewExtensionsKt.setVisibleState(this.ivTab3S, viewModelTab3Selected);
            ViewExtensionsKt.setVisibleState(this.ivTab4, viewModelTab4Normal);
            ViewExtensionsKt.setVisibleState(this.ivTab4S, viewModelTab4Selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each normal image takes tabUrl(index, false) and its selected counterpart takes
            // tabUrl(index, true), with index 0 to 3 for tabs 1 to 4.
            ViewExtensionsKt.loadImage(this.ivTab1, viewModelTabUrlFalse1, null, null);
            ViewExtensionsKt.loadImage(this.ivTab1S, viewModelTabUrlTrue1, null, null);
            ViewExtensionsKt.loadImage(this.ivTab2, viewModelTabUrlFalse2, null, null);
            ViewExtensionsKt.loadImage(this.ivTab2S, viewModelTabUrlTrue2, null, null);
            ViewExtensionsKt.loadImage(this.ivTab3, viewModelTabUrlFalse3, null, null);
            ViewExtensionsKt.loadImage(this.ivTab3S, viewModelTabUrlTrue3, null, null);
            ViewExtensionsKt.loadImage(this.ivTab4, viewModelTabUrlFalse4, null, null);
            ViewExtensionsKt.loadImage(this.ivTab4S, viewModelTabUrlTrue4, null, null);
            // The label views are not in tab order by slot: mboundView14 shows tab index 2 and
            // mboundView18 shows tab index 3, while mboundView5 and mboundView9 show indexes 0 and
            // 1.
            TextBindingAdapters.setText(this.mboundView14, viewModelTabName3);
            TextBindingAdapters.setText(this.mboundView18, viewModelTabName4);
            TextBindingAdapters.setText(this.mboundView5, viewModelTabName1);
            TextBindingAdapters.setText(this.mboundView9, viewModelTabName2);
        }
        // Listeners are attached only on a full refresh, which happens once from the constructor
        // and again on each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setThrottledClickListener(this.llTab1, this.mCallback4);
            ViewExtensionsKt.setThrottledClickListener(this.llTab2, this.mCallback5);
            ViewExtensionsKt.setThrottledClickListener(this.llTab3, this.mCallback6);
            ViewExtensionsKt.setThrottledClickListener(this.llTab4, this.mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The anchor group and mboundView10 always receive the same value, so they show and
            // hide together.
            ViewExtensionsKt.setVisibleState(this.mainTabAnchorGroup, viewModelBindAnchorShowGetValue);
            ViewExtensionsKt.setVisibleState(this.mboundView10, viewModelBindAnchorShowGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All four tabs take the same path. The view model tells the tabs apart by the clicked
        // view passed to onClick.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // every tab forwards its click to the view model
                live.kotlin.code.viewmodel.MainViewModel viewModel = mViewModel;
                // mViewModel is read when the click happens, and a click that arrives while no
                // view model is set is ignored.
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindTabSelectPos
        flag 1 (0x2L): viewModel.bindAnchorShow
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
