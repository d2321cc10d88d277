/*
 * Binds a MessageViewModel to the notice list layout: a StateLayout status, the rvNotice adapter
 * with its data, item types and click listeners, and the srlHome refresh and load-more state. Five
 * view-model values are observed under local ids 0 to 4. A change to one of them reaches
 * onFieldChange, which sets one bit in mDirtyFlags; setViewModel sets 0x20 and invalidateAll sets
 * 0x40. executeBindings then takes the bits, re-reads only the groups whose masks they hit, renews
 * the observer registrations and calls the view helpers for those groups.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.viewmodel.MessageViewModel;
import live.kotlin.code.widget.ViewExtensionsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import refreshlisteners.OnRefreshListener;

import adapter.ItemType;

public class LayoutMsgNoticeContainerBindingImpl extends LayoutMsgNoticeContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.drake.statelayout.StateLayout mboundView2;

  public LayoutMsgNoticeContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 4 tagged views by index: 0 is the root LinearLayout, 1 is srlHome, 2 is the
    // StateLayout and 3 is rvNotice.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutMsgNoticeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observed values, matching local ids 0 to 4 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 5
        , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.drake.statelayout.StateLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rvNotice.setTag(null);
    this.srlHome.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x40, which every mask in executeBindings
    // includes, so the first pass binds every view even without a view model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit still waits for executeBindings.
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
    // Only variable id 6 is the view model; other ids return false and change nothing.
    if (6 == variableId) {
      setViewModel((MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 falls inside every group mask (0x61, 0x7a, 0x64, 0x60), so a new view model re-reads
      // and re-registers everything.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index that was given to updateLiveDataRegistration; each case casts the
    // object back to the type registered under that index and sets that value's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBindNoticeRvStatus((ObservableValue<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelBindNoticeRefreshEnable((ObservableValue<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelBindNoticeData((ObservableValue<ArrayList<CommonMsgItemModel>>) object, fieldId);
      case 3 :
        return onChangeViewModelBindNoticeLoadMore((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelBindNoticeLoadMoreEnable((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBindNoticeRvStatus(ObservableValue<java.lang.Integer> ViewModelBindNoticeRvStatus, int fieldId) {
    // fieldId 0 means the whole value changed, which is what a LiveData emission reports; any
    // other id returns false and asks for no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindNoticeRefreshEnable(ObservableValue<java.lang.Boolean> ViewModelBindNoticeRefreshEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindNoticeData(ObservableValue<ArrayList<CommonMsgItemModel>> ViewModelBindNoticeData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindNoticeLoadMore(MutableLiveData<java.lang.Boolean> ViewModelBindNoticeLoadMore, int fieldId) {
    // Bit 0x8 reaches the refresh-state group through mask 0x7a.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindNoticeLoadMoreEnable(MutableLiveData<java.lang.Boolean> ViewModelBindNoticeLoadMoreEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets new bits for a
    // later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelBindNoticeRvStatusGetValue = null;
    LifecycleOwner lifecycleOwnerGetI = null;
    MessageViewModel viewModel = mViewModel;
    LiveData<java.lang.Integer> viewModelBindNoticeRvStatus = null;
    ObservableValue<java.lang.Boolean> viewModelBindNoticeRefreshEnable = null;
    OnItemChildClickListener viewModelBindNoticeChildClickListenerJavaLangObjectNullableViewModel = null;
    ArrayList<ItemType> viewModelBindNoticeItemType = null;
    ObservableValue<ArrayList<CommonMsgItemModel>> viewModelBindNoticeData = null;
    OnItemClickListener viewModelBindNoticeItemClickListenerJavaLangObjectNullableViewModel = null;
    ArrayList<CommonMsgItemModel> viewModelBindNoticeDataGetValue = null;
    Reference<LifecycleOwner> viewModelLifecycleOwnerJavaLangObjectNullableViewModel = null;
    MutableLiveData<java.lang.Boolean> viewModelBindNoticeLoadMoreEnable = null;
    MutableLiveData<java.lang.Boolean> viewModelBindNoticeLoadMore = null;
    java.lang.Boolean viewModelBindNoticeLoadMoreEnableGetValueJavaLangObjectNullableViewModel = null;
    java.lang.Boolean viewModelBindNoticeRefreshEnableGetValueJavaLangObjectNullableViewModel = null;
    OnRefreshListener viewModelBindLoadNoticeMoreListenerJavaLangObjectNullableViewModel = null;
    java.lang.Boolean viewModelBindNoticeLoadMoreGetValueJavaLangObjectNullableViewModel = null;

    // 0x7f is the union of all seven bits; with none set, nothing is read and no view helper runs.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is invalidate 0x40, view model 0x20 and status 0x1: the StateLayout group.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindNoticeRvStatus
                    viewModelBindNoticeRvStatus = viewModel.getBindNoticeRvStatus();
                }
                // Registers the status LiveData under id 0, replacing any earlier one; with no
                // view model null is passed and the old value stops being observed.
                updateLiveDataRegistration(0, viewModelBindNoticeRvStatus);


                if (viewModelBindNoticeRvStatus != null) {
                    // read viewModel.bindNoticeRvStatus.value
                    viewModelBindNoticeRvStatusGetValue = viewModelBindNoticeRvStatus.getValue();
                }
        }
        // 0x7a gathers 0x40, 0x20 and the refresh-enable (0x2), load-more (0x8) and
        // load-more-enable (0x10) bits, and all three objects are re-read because the
        // bindRefreshState call at the end takes all three. Example: load-more emits, so bit 0x8
        // is set; 0x8 & 0x7a = 0x8 runs this block, while 0x8 & 0x62 = 0 skips the refresh-enable
        // value read.
        if ((dirtyFlags & 0x7aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindNoticeRefreshEnable
                    viewModelBindNoticeRefreshEnable = viewModel.getBindNoticeRefreshEnable();
                    // read viewModel.bindNoticeLoadMore
                    viewModelBindNoticeLoadMore = viewModel.getBindNoticeLoadMore();
                    // read viewModel.bindNoticeLoadMoreEnable
                    viewModelBindNoticeLoadMoreEnable = viewModel.getBindNoticeLoadMoreEnable();
                }
                // Each pass of this group re-registers all three under ids 1, 3 and 4, so a
                // swapped view model moves observation to its new objects.
                updateLiveDataRegistration(1, viewModelBindNoticeRefreshEnable);
                updateLiveDataRegistration(3, viewModelBindNoticeLoadMore);
                updateLiveDataRegistration(4, viewModelBindNoticeLoadMoreEnable);


                // Each inner mask is one value's own bit plus 0x60, so only the changed value, or
                // all three on a swap or invalidation, is fetched.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModelBindNoticeRefreshEnable != null) {
                            // read viewModel.bindNoticeRefreshEnable.value
                            viewModelBindNoticeRefreshEnableGetValueJavaLangObjectNullableViewModel = viewModelBindNoticeRefreshEnable.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModelBindNoticeLoadMore != null) {
                            // read viewModel.bindNoticeLoadMore.value
                            viewModelBindNoticeLoadMoreGetValueJavaLangObjectNullableViewModel = viewModelBindNoticeLoadMore.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModelBindNoticeLoadMoreEnable != null) {
                            // read viewModel.bindNoticeLoadMoreEnable.value
                            viewModelBindNoticeLoadMoreEnableGetValueJavaLangObjectNullableViewModel = viewModelBindNoticeLoadMoreEnable.getValue();
                        }
                }
        }
        // 0x64 is invalidate, view model or the data bit 0x4, so any data emission also re-reads
        // the lifecycle owner, listeners and item types before setupAdapter runs again.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lifecycleOwner
                    viewModelLifecycleOwnerJavaLangObjectNullableViewModel = viewModel.getLifecycleOwner();
                }

                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModelLifecycleOwnerJavaLangObjectNullableViewModel != null) {
                            // read viewModel.lifecycleOwner.get()
                            lifecycleOwnerGetI = viewModelLifecycleOwnerJavaLangObjectNullableViewModel.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindNoticeChildClickListener
                        viewModelBindNoticeChildClickListenerJavaLangObjectNullableViewModel = viewModel.getBindNoticeChildClickListener();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindNoticeData
                        viewModelBindNoticeData = viewModel.getBindNoticeData();
                    }
                    // Data is observed under id 2, and setupAdapter receives the LiveData object
                    // itself, not only its current value.
                    updateLiveDataRegistration(2, viewModelBindNoticeData);


                    if (viewModelBindNoticeData != null) {
                        // read viewModel.bindNoticeData.value
                        viewModelBindNoticeDataGetValue = viewModelBindNoticeData.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindNoticeItemType
                        viewModelBindNoticeItemType = viewModel.getBindNoticeItemType();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindNoticeItemClickListener
                        viewModelBindNoticeItemClickListenerJavaLangObjectNullableViewModel = viewModel.getBindNoticeItemClickListener();
                    }
                }
        }
        // The load-more listener is not observed, so it is re-read only on a view-model swap or
        // invalidation (0x60).
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindLoadNoticeMoreListener
                    viewModelBindLoadNoticeMoreListenerJavaLangObjectNullableViewModel = viewModel.getBindLoadNoticeMoreListener();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {

            // Applies the integer status to the StateLayout; the value is null when there is no
            // view model or the LiveData holds no value.
            ViewExtensionsKt.applyStateLayoutStatus(this.mboundView2, viewModelBindNoticeRvStatusGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

            // Sets up the rvNotice adapter from item types, lifecycle owner, item click listener,
            // the data LiveData and the child click listener; the sixth argument is null here.
            MultiRecyclerViewAdapter.setupAdapter(this.rvNotice, viewModelBindNoticeItemType, lifecycleOwnerGetI, viewModelBindNoticeItemClickListenerJavaLangObjectNullableViewModel, viewModelBindNoticeData, null, viewModelBindNoticeChildClickListenerJavaLangObjectNullableViewModel);
    }
    if ((dirtyFlags & 0x60L) != 0) {

            // First argument is null; the second is the load-more listener read under mask 0x60.
            ViewExtensionsKt.bindRefreshListeners(this.srlHome, null, viewModelBindLoadNoticeMoreListenerJavaLangObjectNullableViewModel);
    }
    if ((dirtyFlags & 0x7aL) != 0) {

            // Passes the three LiveData objects, not their values, in the order load-more-enable,
            // refresh-enable, null, load-more.
            ViewExtensionsKt.bindRefreshState(this.srlHome, viewModelBindNoticeLoadMoreEnable, viewModelBindNoticeRefreshEnable, null, viewModelBindNoticeLoadMore);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindNoticeRvStatus
        flag 1 (0x2L): viewModel.bindNoticeRefreshEnable
        flag 2 (0x4L): viewModel.bindNoticeData
        flag 3 (0x8L): viewModel.bindNoticeLoadMore
        flag 4 (0x10L): viewModel.bindNoticeLoadMoreEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
