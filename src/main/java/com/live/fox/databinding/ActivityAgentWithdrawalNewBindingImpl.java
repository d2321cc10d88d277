/*
 * Binds the agent withdrawal screen to an AgentWithdrawViewModel. Five of the view model's
 * LiveData values are the withdraw password, amount, tips, currency symbol and bound card info,
 * and each owns one bit in mDirtyFlags. A change marks its bit, and executeBindings then reads
 * only the values whose bits are set and pushes them into the views. Five click callbacks all
 * route through _internalCallbackOnClick to viewModel.onClick. Two inverse listeners copy edited
 * text from the amount and password fields back into the view model's LiveData, so those two
 * fields are bound both ways.
 */
package com.live.fox.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.R;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.entity.WithdrawModel;
import live.kotlin.code.viewmodel.AgentWithdrawViewModel;

public class ActivityAgentWithdrawalNewBindingImpl extends ActivityAgentWithdrawalNewBinding implements callback.ClickCallback.ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that take no binding expression to their fixed slots 15 to 20 in the
     * bindings array, so mapBindings can place them there; slots 0 to 14 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classification, 15);
        sViewsWithIds.put(R.id.add_card, 16);
        sViewsWithIds.put(R.id.add_card_tips, 17);
        sViewsWithIds.put(R.id.add_card_arrow, 18);
        sViewsWithIds.put(R.id.cl_bank_info, 19);
        sViewsWithIds.put(R.id.card_arrow, 20);
    }
    /**
     * These containers have no ID, so they exist only as fields here: bindings[0] is the root,
     * bindings[1] is shown when no card number is bound, and bindings[3] is shown when a card
     * number is present.
     */
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final ConstraintLayout mboundView3;
    /**
     * Each callback carries a source ID that comes back to _internalCallbackOnClick: 1 is
     * addCardBackground, 2 is withdrawCardBackground, 3 is withdrawAmountAvailableAllin, 4 is
     * tvWithdrawPwdSet and 5 is submit, as wired in executeBindings.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback10;
    /**
     * Bit layout: 0x1 is password, 0x2 is amount, 0x4 is tips, 0x8 is symbol, 0x10 is card info,
     * 0x20 is view model replaced and 0x40 is full invalidate. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ActivityAgentWithdrawalNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, covering slots 0 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAgentWithdrawalNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, slots 0 to 4, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[20]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[4]
                , (com.live.fox.ui.view.EditTextMoney) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                );
        // Clears the binding tag each view carried in the inflated layout, after mapBindings has
        // already used it to place the view in the array.
        this.addCardBackground.setTag(null);
        this.cardAvatar.setTag(null);
        this.cardName.setTag(null);
        this.cardNumber.setTag(null);
        this.itemWithdrawCurrencySymbol.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.submit.setTag(null);
        this.tvWithdrawPwdSet.setTag(null);
        this.withdrawAmountAvailable.setTag(null);
        this.withdrawAmountAvailableAllin.setTag(null);
        this.withdrawCardBackground.setTag(null);
        this.withdrawMoneyInput.setTag(null);
        this.withdrawPassword.setTag(null);
        // Ties the root view to this binding object so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback11 = new callback.ClickCallback(this, 3);
        mCallback12 = new callback.ClickCallback(this, 4);
        mCallback9 = new callback.ClickCallback(this, 1);
        mCallback13 = new callback.ClickCallback(this, 5);
        mCallback10 = new callback.ClickCallback(this, 2);
        // Guarantees that the first executeBindings runs every block, including the one-time
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but 0x40 is part of every LiveData mask (0x61 to 0x70), so
                // every value is still re-read.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // ID 6 is the variable ID this binding uses for its view model, the same ID passed to
        // notifyPropertyChanged; any other ID is rejected with false.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.AgentWithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.AgentWithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five LiveData masks, so a new view model causes every value to be
            // re-read and every observer to be re-registered against the new LiveData objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets exactly
        // one dirty bit; an unknown slot returns false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindWithdrawPass((livedata.ObservableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindWithdrawMoney((livedata.ObservableValue<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindWithdrawTips((livedata.ObservableValue<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindSymbol((livedata.ObservableValue<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindBoundCardInfo((livedata.ObservableValue<live.kotlin.code.entity.WithdrawModel.BoundCardInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindWithdrawPass(livedata.ObservableValue<java.lang.String> ViewModelBindWithdrawPass, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; any other ID returns
        // false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindWithdrawMoney(livedata.ObservableValue<java.lang.String> ViewModelBindWithdrawMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindWithdrawTips(livedata.ObservableValue<java.lang.String> ViewModelBindWithdrawTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSymbol(livedata.ObservableValue<java.lang.String> ViewModelBindSymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindBoundCardInfo(livedata.ObservableValue<live.kotlin.code.entity.WithdrawModel.BoundCardInfo> ViewModelBindBoundCardInfo, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // while binding sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindWithdrawPassGet = null;
        java.lang.String viewModelBindWithdrawMoneyGet = null;
        java.lang.String viewModelBindWithdrawTipsGet = null;
        AgentWithdrawViewModel viewModel = mViewModel;
        java.lang.String viewModelBindBoundCardInfoGetLogs = null;
        java.lang.String viewModelBindBoundCardInfoGetCardNo = null;
        java.lang.String viewModelBindSymbolGet = null;
        int viewModelBindBoundCardInfoGetIshaveCashPwd = 0;
        boolean cardNoEmpty = false;
        java.lang.String viewModelBindBoundCardInfoGetBankName = null;
        java.lang.String viewModelBindBoundCardInfoGetCardNoUi = null;
        boolean cardNoNotEmpty = false;
        boolean hasCashPwd = false;
        boolean noCashPwd = false;
        WithdrawModel.BoundCardInfo viewModelBindBoundCardInfoGet = null;

        // 0x7f covers all seven bits; when none is set, every read is skipped and the locals keep
        // their defaults.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is the password bit 0x1 plus view model 0x20 plus invalidate 0x40, so the
                // password is re-read for any of these three causes; the following masks follow
                // the same pattern with their own bits.
                if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.bindWithdrawPass
                    LiveData viewModelBindWithdrawPass = null;
                    if (viewModel != null) {
                        viewModelBindWithdrawPass = viewModel.getBindWithdrawPass();
                    }
                    // Registers this binding as an observer of slot 0. When the view model is
                    // null, the null value drops any earlier observer for that slot.
                    updateLiveDataRegistration(0, viewModelBindWithdrawPass);
                    if (viewModelBindWithdrawPass != null) {
                        viewModelBindWithdrawPassGet = (String) viewModelBindWithdrawPass.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.bindWithdrawMoney
                    LiveData viewModelBindWithdrawMoney = null;
                    if (viewModel != null) {
                        viewModelBindWithdrawMoney = viewModel.getBindWithdrawMoney();
                    }
                    updateLiveDataRegistration(1, viewModelBindWithdrawMoney);
                    if (viewModelBindWithdrawMoney != null) {
                        viewModelBindWithdrawMoneyGet = (String) viewModelBindWithdrawMoney.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.bindWithdrawTips
                    LiveData viewModelBindWithdrawTips = null;
                    if (viewModel != null) {
                        viewModelBindWithdrawTips = viewModel.getBindWithdrawTips();
                    }
                    updateLiveDataRegistration(2, viewModelBindWithdrawTips);
                    if (viewModelBindWithdrawTips != null) {
                        viewModelBindWithdrawTipsGet = (String) viewModelBindWithdrawTips.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.bindSymbol
                    LiveData viewModelBindSymbol = null;
                    if (viewModel != null) {
                        viewModelBindSymbol = viewModel.getBindSymbol();
                    }
                    updateLiveDataRegistration(3, viewModelBindSymbol);
                    if (viewModelBindSymbol != null) {
                        viewModelBindSymbolGet = (String) viewModelBindSymbol.getValue();
                    }
                }

                if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.bindBoundCardInfo
                    LiveData viewModelBindBoundCardInfo = null;
                    if (viewModel != null) {
                        viewModelBindBoundCardInfo = viewModel.getBindBoundCardInfo();
                    }
                    updateLiveDataRegistration(4, viewModelBindBoundCardInfo);
                    if (viewModelBindBoundCardInfo != null) {
                        viewModelBindBoundCardInfoGet = (WithdrawModel.BoundCardInfo) viewModelBindBoundCardInfo.getValue();
                    }

                        // When the card info is null, the locals keep their defaults: a null card
                        // number and ishaveCashPwd of 0.
                        if (viewModelBindBoundCardInfoGet != null) {
                            // read viewModel.bindBoundCardInfo.get().bankName
                            viewModelBindBoundCardInfoGetBankName = viewModelBindBoundCardInfoGet.getBankName();
                            // read viewModel.bindBoundCardInfo.get().cardNoUi
                            viewModelBindBoundCardInfoGetCardNoUi = viewModelBindBoundCardInfoGet.getCardNoUi();
                            // read viewModel.bindBoundCardInfo.get().logs
                            viewModelBindBoundCardInfoGetLogs = viewModelBindBoundCardInfoGet.getLogs();
                            // read viewModel.bindBoundCardInfo.get().cardNo
                            viewModelBindBoundCardInfoGetCardNo = viewModelBindBoundCardInfoGet.getCardNo();
                            // read viewModel.bindBoundCardInfo.get().ishaveCashPwd
                            viewModelBindBoundCardInfoGetIshaveCashPwd = viewModelBindBoundCardInfoGet.getIshaveCashPwd();
                        }

                        // Example: a card number of "" or null gives cardNoEmpty true, so
                        // bindings[1] is shown and bindings[3] is hidden. An ishaveCashPwd of 1
                        // shows the password input and hides the set-password link, while any
                        // other value such as 0 does the reverse.
                        cardNoEmpty = TextUtils.isEmpty(viewModelBindBoundCardInfoGetCardNo);
                        // read viewModel.bindBoundCardInfo.get().ishaveCashPwd == 1
                        hasCashPwd = viewModelBindBoundCardInfoGetIshaveCashPwd == 1;
                        // read !(viewModel.bindBoundCardInfo.get().ishaveCashPwd == 1)
                        noCashPwd = viewModelBindBoundCardInfoGetIshaveCashPwd != 1;
                        cardNoNotEmpty = !cardNoEmpty;
                }
        }
        // 0x40 is set only by invalidateAll, so click and text listeners are attached on the first
        // pass, not again on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.addCardBackground, this.mCallback9);
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.submit, this.mCallback13);
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.tvWithdrawPwdSet, this.mCallback12);
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.withdrawAmountAvailableAllin, this.mCallback11);
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.withdrawCardBackground, this.mCallback10);
            // Hooks the inverse listeners to the two inputs, so that typed text flows back into
            // the view model.
            TextBindingAdapters.addTextChangedListener(this.withdrawMoneyInput, withdrawMoneyInputandroidTextAttrChanged);
            TextBindingAdapters.addTextChangedListener(this.withdrawPassword, withdrawPasswordandroidTextAttrChanged);
        }
        // Image, bank name, masked number and the four visibility states all come from the card
        // info read under mask 0x70, so they change together.
        if ((dirtyFlags & 0x70L) != 0) {
            live.kotlin.code.widget.ViewExtensionsKt.loadImage(this.cardAvatar, viewModelBindBoundCardInfoGetLogs, com.live.fox.R.drawable.img_default, null);
            TextBindingAdapters.setText(this.cardName, viewModelBindBoundCardInfoGetBankName);
            TextBindingAdapters.setText(this.cardNumber, viewModelBindBoundCardInfoGetCardNoUi);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.mboundView1, cardNoEmpty);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.mboundView3, cardNoNotEmpty);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.tvWithdrawPwdSet, noCashPwd);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.withdrawPassword, hasCashPwd);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapters.setText(this.itemWithdrawCurrencySymbol, viewModelBindSymbolGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapters.setText(this.withdrawAmountAvailable, viewModelBindWithdrawTipsGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Pushes the view model's amount into the input; in the other direction, typed text
            // goes back through withdrawMoneyInputandroidTextAttrChanged.
            TextBindingAdapters.setText(this.withdrawMoneyInput, viewModelBindWithdrawMoneyGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapters.setText(this.withdrawPassword, viewModelBindWithdrawPassGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five sources make the same onClick call with the clicked view, so the view passed is
        // the only thing that tells them apart to the view model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives before any view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same null guard as source 1; the click is dropped when no view model is bound.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same null guard; this source is the withdrawAmountAvailableAllin view.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same null guard; this source is the tvWithdrawPwdSet view.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same null guard; this source is the submit view.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Writes the amount input's current text into bindWithdrawMoney. That LiveData change then
     * reaches onFieldChange slot 1, sets bit 0x2 and schedules a rebind. Nothing is written when
     * the view model or its LiveData is null.
     */
    private InverseBindingListener withdrawMoneyInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of ViewModel.bindWithdrawMoney.get()
            java.lang.String callbackArg_0 = TextBindingAdapters.getTextString(withdrawMoneyInput);
            // localize variables for thread safety
            live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData viewModelBindWithdrawMoney = null;
            boolean viewModelBindWithdrawMoneyJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBindWithdrawMoney = viewModel.getBindWithdrawMoney();

                viewModelBindWithdrawMoneyJavaLangObjectNull = (viewModelBindWithdrawMoney) != (null);
                if (viewModelBindWithdrawMoneyJavaLangObjectNull) {

                    viewModelBindWithdrawMoney.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the password input's text into bindWithdrawPass, which in turn marks bit 0x1 through
     * onFieldChange slot 0. It does nothing when the view model or its LiveData is null.
     */
    private InverseBindingListener withdrawPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of ViewModel.bindWithdrawPass.get()
            java.lang.String callbackArg_0 = TextBindingAdapters.getTextString(withdrawPassword);
            // localize variables for thread safety
            live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData viewModelBindWithdrawPass = null;
            boolean viewModelBindWithdrawPassJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBindWithdrawPass = viewModel.getBindWithdrawPass();

                viewModelBindWithdrawPassJavaLangObjectNull = (viewModelBindWithdrawPass) != (null);
                if (viewModelBindWithdrawPassJavaLangObjectNull) {

                    viewModelBindWithdrawPass.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
