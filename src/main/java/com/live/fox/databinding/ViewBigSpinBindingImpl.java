/*
 * Binds a big-spin view model to a spin screen layout. Nine LiveData values from the view model
 * drive tab visibility, tab text colours, popup and mask visibility, the animation switch image
 * and the balance text, and ten views send their clicks back to the view model. Setting the view
 * model, or a change in any observed value, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the values
 * whose bits are set, re-registers their observers and writes the affected views. onFieldChange
 * maps each observer's local id to its bit, and _internalCallbackOnClick receives the ten click
 * listeners created in the constructor.
 */
package com.live.fox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;

import bindingadapters.TextBindingAdapters;

import com.live.fox.R;

import live.kotlin.code.entity.BigSpinEntity;
import live.kotlin.code.viewmodel.BigSpinViewModel;
import live.kotlin.code.widget.ViewExtensionsKt;

import resources.DrawableResources;

/**
 * Each ClickCallback listener is built with this object and a number from 1 to 10, and
 * _internalCallbackOnClick switches on those same numbers.
 */
public class ViewBigSpinBindingImpl extends ViewBigSpinBinding implements ClickCallback.ClickCallbackHandler {

    /**
     * No layouts are included, so the static block leaves this null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four view ids that carry no binding expression (the two logos, the light animation
     * and the bottom settings) to slots 26 to 29 of the bindings array, so mapBindings can place
     * them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Outer container whose visibility follows bindShowTwoTab, the same value that drives
     * mboundView5.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Receives true for visibility only when the tab position is 1, together with coinSpinView and
     * mboundView8.
     */
    @NonNull
    private final ConstraintLayout mboundView19;
    /**
     * Receives true only when both the current free-spin and current coin-spin entities are null;
     * see the bothSpinsNull steps in executeBindings.
     */
    @NonNull
    private final ConstraintLayout mboundView25;
    /**
     * Follows the free tab: receives true when the tab position is 0, which includes an unset
     * position because it unboxes to 0.
     */
    @NonNull
    private final View mboundView4;
    /**
     * Shares bindShowTwoTab with mboundView1.
     */
    @NonNull
    private final ConstraintLayout mboundView5;
    /**
     * Follows the coin tab in the same way as mboundView19.
     */
    @NonNull
    private final View mboundView8;
    /**
     * Visibility follows bindShowOneTab.
     */
    @NonNull
    private final ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Each listener field holds the number given to it in the constructor, 9 here, and is attached
     * to tvTimes. Every number ends in the same viewModel.onClick call, so the clicked view, not
     * the number, tells the view model which control fired.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback18;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogoTh, 26);
        sViewsWithIds.put(R.id.ivLogoVi, 27);
        sViewsWithIds.put(R.id.ivLightAnim, 28);
        sViewsWithIds.put(R.id.ivBottomSettings, 29);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's hierarchy into a 30-slot array (indices 0 to 29) that the casts
     * below index into. The private constructor then picks the views out of that array.
     */
    public ViewBigSpinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ViewBigSpinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of locally observed fields, matching local ids 0 to 8 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 9
                , (live.kotlin.code.widget.BigSpinCoinsPopView) bindings[24]
                , (live.kotlin.code.widget.BigSpinTimesPopView) bindings[23]
                , (android.view.View) bindings[7]
                , (live.kotlin.code.widget.BigSpinView) bindings[13]
                , (android.view.View) bindings[3]
                , (live.kotlin.code.widget.BigSpinView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
        );
        // Clears the tags that mapBindings used to locate bound views; setRootTag afterwards tags
        // the root with this binding.
        this.bigSpinCoinsPopView.setTag(null);
        this.bigSpinTimesPopView.setTag(null);
        this.coinSpinTabBtn.setTag(null);
        this.coinSpinView.setTag(null);
        this.freeSpinTabBtn.setTag(null);
        this.freeSpinView.setTag(null);
        this.ivAnimSwitch.setTag(null);
        this.ivRecords.setTag(null);
        this.ivRules.setTag(null);
        this.llCharge.setTag(null);
        // Views that the base binding keeps no field for are taken here from the same array.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView25 = (ConstraintLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.timesPopMask.setTag(null);
        this.timesPopMask1.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCoin.setTag(null);
        this.tvCoinTab.setTag(null);
        this.tvFree.setTag(null);
        this.tvTab.setTag(null);
        this.tvTimes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallback(this, 1);
        // The numbers 1 to 10 match the case labels in _internalCallbackOnClick. Which view gets
        // which listener is decided in the 0x400 block of executeBindings.
        mCallback23 = new ClickCallback(this, 9);
        mCallback19 = new ClickCallback(this, 5);
        mCallback16 = new ClickCallback(this, 2);
        mCallback24 = new ClickCallback(this, 10);
        mCallback17 = new ClickCallback(this, 3);
        mCallback21 = new ClickCallback(this, 7);
        mCallback20 = new ClickCallback(this, 6);
        mCallback22 = new ClickCallback(this, 8);
        mCallback18 = new ClickCallback(this, 4);
        // Sets the full-refresh bit so that the first executeBindings reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits 0x1 through 0x100 belong to the nine observed LiveData fields (local ids 0 to 8),
        // 0x200 to the view model and 0x400 to a full refresh. Assigning only 0x400 redoes
        // everything because every mask tested in executeBindings includes 0x400; it also replaces
        // the -1 the field starts with.
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one written after a rebind was scheduled but before it ran, means
        // a binding pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts, and setViewModel reports the same id
        // through notifyPropertyChanged. Any other id returns false so the caller knows nothing
        // was set.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.BigSpinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.BigSpinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x200 makes executeBindings fetch every LiveData again from the new model and move
        // each observer registration onto it.
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        // The views are not touched here; requestRebind defers the work to executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 coins pop, 1 one-tab
        // flag, 2 tab position, 3 two-tab flag, 4 coin spin, 5 free spin, 6 times pop, 7 balance,
        // 8 animation switch. Each case sets bit 1 << localFieldId, and an unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBindCoinsPopShow((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelBindShowOneTab((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelBindTabPos((livedata.ObservableValue<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelBindShowTwoTab((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelBindCurCoinSpin((livedata.ObservableValue<live.kotlin.code.entity.BigSpinEntity>) object, fieldId);
            case 5:
                return onChangeViewModelBindCurFreeSpin((livedata.ObservableValue<live.kotlin.code.entity.BigSpinEntity>) object, fieldId);
            case 6:
                return onChangeViewModelBindTimesPopShow((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelBindBalance((livedata.ObservableValue<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelBindAnimShow((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBindCoinsPopShow(livedata.ObservableValue<java.lang.Boolean> ViewModelBindCoinsPopShow, int fieldId) {
        // fieldId 0 means the whole value changed. Only then is bit 0x1 set and true returned,
        // which lets the base class schedule a rebind; any other field id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindShowOneTab(livedata.ObservableValue<java.lang.Boolean> ViewModelBindShowOneTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 sits in the 0x604 mask, so a tab change recomputes both spin views, three container
     * visibilities and the three tab text colours.
     */
    private boolean onChangeViewModelBindTabPos(livedata.ObservableValue<java.lang.Integer> ViewModelBindTabPos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindShowTwoTab(livedata.ObservableValue<java.lang.Boolean> ViewModelBindShowTwoTab, int fieldId) {
        // Bit 0x8 re-runs only the 0x608 block, which writes mboundView1 and mboundView5.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindCurCoinSpin(livedata.ObservableValue<live.kotlin.code.entity.BigSpinEntity> ViewModelBindCurCoinSpin, int fieldId) {
        // Bit 0x10 falls inside the 0x630 mask, so a coin-spin change also re-checks the free
        // spin, because mboundView25 depends on both.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindCurFreeSpin(livedata.ObservableValue<live.kotlin.code.entity.BigSpinEntity> ViewModelBindCurFreeSpin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindTimesPopShow(livedata.ObservableValue<java.lang.Boolean> ViewModelBindTimesPopShow, int fieldId) {
        // Bit 0x40 is in both 0x640 (the times popup view) and 0x641 (the two masks).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindBalance(livedata.ObservableValue<java.lang.String> ViewModelBindBalance, int fieldId) {
        // Bit 0x80 affects only the balance text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBindAnimShow(livedata.ObservableValue<java.lang.Boolean> ViewModelBindAnimShow, int fieldId) {
        // Bit 0x100 only swaps the animation switch image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelBindCoinsPopShow = null;
        Boolean viewModelBindCoinsPopShowGet = null;
        Boolean viewModelBindShowOneTabGet = null;
        Boolean viewModelBindShowTwoTabGet = null;
        Boolean viewModelBindTimesPopShowGet = null;
        String viewModelBindBalanceGet = null;
        boolean viewModelBindTabPosIsCoin = false;
        boolean viewModelBindTabPosIsFree = false;
        int tvCoinTabTextColor = 0;
        int tvTabTextColor = 0;
        int tvFreeTextColor = 0;
        boolean viewModelBindCurFreeSpinNull = false;
        boolean viewModelBindTimesPopShowUnboxed = false;
        Drawable ivAnimSwitchDrawable = null;

        // The view model is read once, so every block in this pass works on the same instance.
        BigSpinViewModel viewModel = mViewModel;

        // 0x7ff covers the eleven bits that callers can set. Bits from 0x800 upward are only added
        // to the local copy below, to record which branch a value took.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is the coins-pop bit 0x1 plus 0x200 and 0x400. Each later mask follows the
            // same pattern with its own field bit.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    viewModelBindCoinsPopShow = viewModel.getBindCoinsPopShow();
                }
                // This runs even when the view model or its LiveData is null: passing null drops
                // the observer from whatever LiveData previously occupied slot 0.
                updateLiveDataRegistration(0, viewModelBindCoinsPopShow);

                if (viewModelBindCoinsPopShow != null) {
                    // read ViewModel.bindCoinsPopShow.get()
                    viewModelBindCoinsPopShowGet = viewModelBindCoinsPopShow.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> viewModelBindShowOneTab = null;
                if (viewModel != null) {
                    viewModelBindShowOneTab = viewModel.getBindShowOneTab();
                }
                updateLiveDataRegistration(1, viewModelBindShowOneTab);

                if (viewModelBindShowOneTab != null) {
                    // read ViewModel.bindShowOneTab.get()
                    viewModelBindShowOneTabGet = viewModelBindShowOneTab.getValue();
                }
            }
            // safeUnbox turns a missing tab position into 0, so an unset value selects the free
            // tab. For example, null gives isFree true and isCoin false, while 2 gives false for
            // both.
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Integer> viewModelBindTabPos = null;
                if (viewModel != null) {
                    viewModelBindTabPos = viewModel.getBindTabPos();
                }
                updateLiveDataRegistration(2, viewModelBindTabPos);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bindTabPos.get())
                int viewModelBindTabPosUnboxed = ViewDataBinding.safeUnbox(viewModelBindTabPos != null ? viewModelBindTabPos.getValue() : null);
                // read ViewModel.bindTabPos.get() == 1
                viewModelBindTabPosIsCoin = viewModelBindTabPosUnboxed == 1;
                // read ViewModel.bindTabPos.get() == 0
                viewModelBindTabPosIsFree = viewModelBindTabPosUnboxed == 0;
                // The repeated 0x604 test always holds inside this block; the added bits only mark
                // the chosen branch in the local flags.
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelBindTabPosIsCoin) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelBindTabPosIsFree) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Position 1 gives tvCoinTab colorPrimaryThem, tvTab white and tvFree white.
                // Position 0 gives white, gray_text_light and colorPrimaryThem. Any other value
                // gives white, gray_text_light and white.
                tvCoinTabTextColor = viewModelBindTabPosIsCoin
                        ? ViewDataBinding.getColorFromResource(tvCoinTab, R.color.colorPrimaryThem)
                        : ViewDataBinding.getColorFromResource(tvCoinTab, R.color.white);
                tvTabTextColor = viewModelBindTabPosIsCoin
                        ? ViewDataBinding.getColorFromResource(tvTab, R.color.white)
                        : ViewDataBinding.getColorFromResource(tvTab, R.color.gray_text_light);
                tvFreeTextColor = viewModelBindTabPosIsFree
                        ? ViewDataBinding.getColorFromResource(tvFree, R.color.colorPrimaryThem)
                        : ViewDataBinding.getColorFromResource(tvFree, R.color.white);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> viewModelBindShowTwoTab = null;
                if (viewModel != null) {
                    viewModelBindShowTwoTab = viewModel.getBindShowTwoTab();
                }
                updateLiveDataRegistration(3, viewModelBindShowTwoTab);

                if (viewModelBindShowTwoTab != null) {
                    // read ViewModel.bindShowTwoTab.get()
                    viewModelBindShowTwoTabGet = viewModelBindShowTwoTab.getValue();
                }
            }
            // Only the free-spin null check happens here. A null free spin sets local bit 0x1000,
            // and the coin-spin step after this block tests that bit.
            if ((dirtyFlags & 0x630L) != 0) {
                LiveData<BigSpinEntity> viewModelBindCurFreeSpin = null;
                if (viewModel != null) {
                    viewModelBindCurFreeSpin = viewModel.getBindCurFreeSpin();
                }
                updateLiveDataRegistration(5, viewModelBindCurFreeSpin);

                // read ViewModel.bindCurFreeSpin.get() == null
                viewModelBindCurFreeSpinNull = (viewModelBindCurFreeSpin != null ? viewModelBindCurFreeSpin.getValue() : null) == null;
                if ((dirtyFlags & 0x630L) != 0) {
                    if (viewModelBindCurFreeSpinNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // The mask includes the coins-pop bit 0x1 because mask visibility depends on both
            // popups. safeUnbox turns a null times-pop value into false.
            if ((dirtyFlags & 0x641L) != 0) {
                LiveData<Boolean> viewModelBindTimesPopShow = null;
                if (viewModel != null) {
                    viewModelBindTimesPopShow = viewModel.getBindTimesPopShow();
                }
                updateLiveDataRegistration(6, viewModelBindTimesPopShow);

                if (viewModelBindTimesPopShow != null) {
                    // read ViewModel.bindTimesPopShow.get()
                    viewModelBindTimesPopShowGet = viewModelBindTimesPopShow.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bindTimesPopShow.get())
                viewModelBindTimesPopShowUnboxed = ViewDataBinding.safeUnbox(viewModelBindTimesPopShowGet);
                // A hidden times popup sets 0x20000, which leads to the coins-pop read below the
                // main block.
                if ((dirtyFlags & 0x641L) != 0) {
                    if (viewModelBindTimesPopShowUnboxed) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> viewModelBindBalance = null;
                if (viewModel != null) {
                    viewModelBindBalance = viewModel.getBindBalance();
                }
                updateLiveDataRegistration(7, viewModelBindBalance);

                if (viewModelBindBalance != null) {
                    // read ViewModel.bindBalance.get()
                    viewModelBindBalanceGet = viewModelBindBalance.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> viewModelBindAnimShow = null;
                if (viewModel != null) {
                    viewModelBindAnimShow = viewModel.getBindAnimShow();
                }
                updateLiveDataRegistration(8, viewModelBindAnimShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bindAnimShow.get())
                boolean viewModelBindAnimShowUnboxed = ViewDataBinding.safeUnbox(viewModelBindAnimShow != null ? viewModelBindAnimShow.getValue() : null);
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelBindAnimShowUnboxed) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A null animation value unboxes to false, so the switch then shows big_spin_off.
                if (viewModelBindAnimShowUnboxed) {
                    ivAnimSwitchDrawable = DrawableResources.getDrawable(ivAnimSwitch.getContext(), R.drawable.big_spin_on);
                } else {
                    ivAnimSwitchDrawable = DrawableResources.getDrawable(ivAnimSwitch.getContext(), R.drawable.big_spin_off);
                }
            }
        }

        // masks follow the coins pop when the times pop is hidden
        boolean timesPopMaskVisible;
        // The 0x601 block may not have run, for example when only bit 0x40 is dirty. So the
        // coins-pop LiveData is fetched and registered here again before its value is unboxed.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelBindCoinsPopShow = viewModel.getBindCoinsPopShow();
            }
            updateLiveDataRegistration(0, viewModelBindCoinsPopShow);

            if (viewModelBindCoinsPopShow != null) {
                viewModelBindCoinsPopShowGet = viewModelBindCoinsPopShow.getValue();
            }
            timesPopMaskVisible = ViewDataBinding.safeUnbox(viewModelBindCoinsPopShowGet);
        } else {
            timesPopMaskVisible = false;
        }
        boolean bothSpinsNull;
        // Reached only when the free-spin value was null. The coin-spin LiveData is fetched and
        // registered in slot 4 on this path.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<BigSpinEntity> viewModelBindCurCoinSpin = null;
            if (viewModel != null) {
                viewModelBindCurCoinSpin = viewModel.getBindCurCoinSpin();
            }
            updateLiveDataRegistration(4, viewModelBindCurCoinSpin);

            // read ViewModel.bindCurCoinSpin.get() == null
            bothSpinsNull = (viewModelBindCurCoinSpin != null ? viewModelBindCurCoinSpin.getValue() : null) == null;
        } else {
            bothSpinsNull = false;
        }
        long curSpinDirty = dirtyFlags & 0x630L;
        // Keeps the result only when the current-spin bits were dirty and the free spin was null.
        // For example, free null and coin null gives true, while a non-null free spin gives false
        // whatever the coin spin holds.
        if (curSpinDirty == 0 || !viewModelBindCurFreeSpinNull) {
            bothSpinsNull = false;
        }
        long timesPopDirty = dirtyFlags & 0x641L;
        // The masks are visible when the times popup shows; otherwise they keep the coins-pop
        // value from above. For example, times false and coins true gives true, and times false
        // with coins null gives false.
        if (timesPopDirty != 0) {
            if (viewModelBindTimesPopShowUnboxed) {
                timesPopMaskVisible = true;
            }
        } else {
            timesPopMaskVisible = false;
        }
        // batch finished

        if ((dirtyFlags & 0x601L) != 0) {
            // Passes the Boolean as read, which is null when the view model or its value is
            // absent.
            ViewExtensionsKt.setVisibleState(this.bigSpinCoinsPopView, viewModelBindCoinsPopShowGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Uses 0x640 rather than 0x641, so a coins-pop change alone does not rewrite this
            // view.
            ViewExtensionsKt.setVisibleState(this.bigSpinTimesPopView, viewModelBindTimesPopShowGet);
        }
        // Listeners are attached only on a full refresh. They do not depend on the view model
        // because _internalCallbackOnClick reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            // Pairing: freeSpinTabBtn 1, coinSpinTabBtn 2, timesPopMask1 3, ivAnimSwitch 4,
            // ivRecords 5, ivRules 6, llCharge 7, tvCoin 8, tvTimes 9, timesPopMask 10.
            ViewExtensionsKt.setThrottledClickListener(this.coinSpinTabBtn, mCallback16);
            ViewExtensionsKt.setThrottledClickListener(this.freeSpinTabBtn, mCallback15);
            ViewExtensionsKt.setThrottledClickListener(this.ivAnimSwitch, mCallback18);
            ViewExtensionsKt.setThrottledClickListener(this.ivRecords, mCallback19);
            ViewExtensionsKt.setThrottledClickListener(this.ivRules, mCallback20);
            ViewExtensionsKt.setThrottledClickListener(this.llCharge, mCallback21);
            ViewExtensionsKt.setThrottledClickListener(this.timesPopMask, mCallback24);
            ViewExtensionsKt.setThrottledClickListener(this.timesPopMask1, mCallback17);
            ViewExtensionsKt.setThrottledClickListener(this.tvCoin, mCallback22);
            ViewExtensionsKt.setThrottledClickListener(this.tvTimes, mCallback23);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The coin side (coinSpinView, mboundView19, mboundView8) takes isCoin and the free
            // side (freeSpinView, mboundView4) takes isFree. A position other than 0 or 1 passes
            // false to all five.
            ViewExtensionsKt.setVisibleState(this.coinSpinView, viewModelBindTabPosIsCoin);
            ViewExtensionsKt.setVisibleState(this.freeSpinView, viewModelBindTabPosIsFree);
            ViewExtensionsKt.setVisibleState(this.mboundView19, viewModelBindTabPosIsCoin);
            ViewExtensionsKt.setVisibleState(this.mboundView4, viewModelBindTabPosIsFree);
            ViewExtensionsKt.setVisibleState(this.mboundView8, viewModelBindTabPosIsCoin);
            this.tvCoinTab.setTextColor(tvCoinTabTextColor);
            this.tvFree.setTextColor(tvFreeTextColor);
            this.tvTab.setTextColor(tvTabTextColor);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The drawable was chosen in the 0x700 block under the same mask, so it is set on
            // every pass that writes it.
            ivAnimSwitch.setImageDrawable(ivAnimSwitchDrawable);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Both containers get the raw Boolean, which can be null.
            ViewExtensionsKt.setVisibleState(this.mboundView1, viewModelBindShowTwoTabGet);
            ViewExtensionsKt.setVisibleState(this.mboundView5, viewModelBindShowTwoTabGet);
        }
        if (curSpinDirty != 0) {
            // Written whenever 0x630 is dirty, not only on the 0x1000 path, so it also receives
            // false when the free spin is non-null.
            ViewExtensionsKt.setVisibleState(this.mboundView25, bothSpinsNull);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewExtensionsKt.setVisibleState(this.mboundView9, viewModelBindShowOneTabGet);
        }
        if (timesPopDirty != 0) {
            // Both masks always receive the same value, which was combined above.
            ViewExtensionsKt.setVisibleState(this.timesPopMask, timesPopMaskVisible);
            ViewExtensionsKt.setVisibleState(this.timesPopMask1, timesPopMaskVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The balance string is null when the view model or its value is absent.
            TextBindingAdapters.setText(this.tvBalance, viewModelBindBalanceGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // mViewModel is read once per click, and a null model turns every click into a no-op.
        live.kotlin.code.viewmodel.BigSpinViewModel viewModel = mViewModel;
        // localize variables for thread safety
        boolean viewModelNotNull = (viewModel) != (null);
        // Every case makes the same call. A sourceId outside 1 to 10 matches no case and does
        // nothing.
        switch(sourceId) {
            case 9: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
