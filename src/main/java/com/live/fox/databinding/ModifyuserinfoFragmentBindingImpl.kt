/*
 * Connects a form layout to a LoginViewModel in both directions. Six observable strings from the
 * view model are pushed into five text inputs and one code text view, and typed edits in the five
 * inputs flow back through inverse listeners. A single Long bitmask records what changed. Field
 * observers and setters set bits in it, and executeBindings snapshots and clears it under a lock,
 * then refreshes only the views whose masks match. Three cached click listeners are re-pointed at
 * the current view model on each view-model rebind, and the constructor's closing invalidateAll
 * schedules the first full pass.
 */
package com.live.fox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.live.fox.BR
import com.live.fox.R
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.login.LoginViewModel
import com.live.fox.ui.login.SmsCodeCallback
import bindingadapters.TextBindingAdapters
import http.ApiClient
import livedata.ObservableValue
import live.kotlin.code.widget.setThrottledClickListener

/**
 * Bits in mDirtyFlags: 0x1 vcode, 0x2 countdownText, 0x4 account, 0x8 newPassword, 0x10
 * confirmPassword, 0x20 nickname, 0x80 view model replaced, 0x100 full invalidation. 0x40 is never
 * set by any method here.
 */
class ModifyuserinfoFragmentBindingImpl : ModifyuserinfoFragmentBinding {

    /**
     * TextView at binding slot 2; its only binding is the random-nickname click listener.
     */
    private val mboundView2: TextView

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before any pass can read it.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Each of the three listener caches is created lazily on the first pass that sees 0x80 with a
     * non-null view model. Later passes reuse the same object and only swap its viewModel.
     */
    private var mViewModelDoRegisterApiAndroidViewViewOnClickListener: ModifyuserinfoFragmentBindingImpl.DoRegisterClickListener? = null


    private var mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener: GetPhoneCodeClickListener? = null

    private var mViewModelRandomNicknameAndroidViewViewOnClickListener: RandomNicknameClickListener? = null

    /**
     * Inverse binding for the code field: copies the typed text back into viewModel.vcode.value.
     * With no view model set, the edit is simply dropped.
     */
    private val etCodeandroidTextAttrChanged = object : InverseBindingListener {
        // Reads mViewModel when the text changes rather than when the listener is attached, so a
        // later setViewModel needs no re-attachment. The edit is written into the inner value held
        // by vcode, so a null inner value also drops it.
        override fun onChange() {
            val string = TextBindingAdapters.getText(etCode)
            val viewModel = mViewModel
            if (viewModel != null) {
                val name = viewModel.vcode.value
                name?.value = string
            }
        }
    }

    /**
     * Same pattern as the code field: confirm-password edits go to confirmPassword's inner value,
     * or are lost if the view model or that value is null.
     */
    private val etCpwdandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val string = TextBindingAdapters.getText(etCpwd)
            val viewModel = mViewModel
            if (viewModel != null) {
                val name = viewModel.confirmPassword.value
                name?.value = string
            }
        }
    }

    /**
     * Nickname edits go to nickname's inner value, under the same null rules.
     */
    private val etNicknameandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val string = TextBindingAdapters.getText(etNickname)
            val viewModel = mViewModel
            if (viewModel != null) {
                val name = viewModel.nickname.value
                name?.value = string
            }
        }
    }

    /**
     * The phone input writes to account, the same field that executeBindings reads for etPhone
     * under bit 0x4.
     */
    private val etPhoneandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val string = TextBindingAdapters.getText(etPhone)
            val viewModel = mViewModel
            if (viewModel != null) {
                val name = viewModel.account.value
                name?.value = string
            }
        }
    }

    /**
     * Password edits go to newPassword's inner value, matching bit 0x8 in executeBindings.
     */
    private val etPwdandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val string = TextBindingAdapters.getText(etPwd)
            val viewModel = mViewModel
            if (viewModel != null) {
                val name = viewModel.newPassword.value
                name?.value = string
            }
        }
    }


    /**
     * mapBindings walks the view tree and fills a 17-slot array. Slots 0 to 8 come from tagged
     * views, and slots 9 to 16 come from the id table in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    /**
     * The 6 passed to super is the number of local field ids, matching the cases 0 to 5 in
     * onFieldChange. Each cast must agree with the layout's view types for its slot, or
     * construction throws ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>): super(bindingComponent, root, 6
            , bindings[8] as Button
            , bindings[4] as TextInputEditText
            , bindings[7] as TextInputEditText
            , bindings[1] as TextInputEditText
            , bindings[3] as TextInputEditText
            , bindings[6] as TextInputEditText
            , bindings[5] as TextView
            , bindings[9] as ShapeableImageView
            , bindings[10] as ImageView
            , bindings[0] as NestedScrollView
            , bindings[16] as TextInputLayout
            , bindings[11] as RadioGroup
            , bindings[15] as TextInputLayout
            , bindings[12] as RadioButton
            , bindings[13] as RadioButton
            , bindings[14] as TextView
        ) {
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry binding markers.
        this.btnLogin.setTag(null)
        this.etCode.setTag(null)
        this.etCpwd.setTag(null)
        this.etNickname.setTag(null)
        this.etPhone.setTag(null)
        this.etPwd.setTag(null)
        this.getPhoneCode.setTag(null)
        this.layoutRoot.setTag(null)
        // Assigned after super returns, because the superclass only receives the views it
        // declares.
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        // Marks the root view as owned by this binding, so the binding can later be looked up from
        // the root.
        setRootTag(root)
        // Sets flags to 0x100 and requests a rebind, so the first executeBindings refreshes every
        // masked group and attaches the text-change listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts, including a lone 0x80 from setViewModel.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites, rather than ORs, the flags. 0x100 is part of every mask tested in
            // executeBindings, so all groups refresh anyway.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings. For
     * example, id 3 is newPassword and sets bit 0x8. Unknown ids return false and mark nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPhonecode(observable as ObservableValue<String>?, fieldId)
            1 -> return onChangeViewModelSmsCodeTxt(observable as ObservableValue<String>?, fieldId)
            2 -> return onChangeViewModelUsername(observable as ObservableValue<String>?, fieldId)
            3 -> return onChangeViewModelPwd(observable as ObservableValue<String>?, fieldId)
            4 -> return onChangeViewModelCpwd(observable as ObservableValue<String>?, fieldId)
            5 -> return onChangeViewModelNickname(observable as ObservableValue<String>?, fieldId)
        }
        return false
    }
    private fun onChangeViewModelPhonecode(ViewModelPhoneCode: ObservableValue<String>?, fieldId: Int): Boolean {
        // Only BR._all marks the value dirty. Any other fieldId returns false and leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSmsCodeTxt(ViewModelSmsCodeTxtMutable: ObservableValue<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUsername(ViewModelUserName: ObservableValue<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPwd(ViewModelPwd: ObservableValue<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCpwd(ViewModelCpwd: ObservableValue<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNickname(ViewModelNickname: ObservableValue<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, so no view is refreshed
     * by this call alone.
     */
    override fun setLoginPageType(LoginPageType: LoginPageType?) {
        this.mLoginPageType = LoginPageType
    }

    /**
     * Bit 0x80 appears in every value mask and in the listener mask, so the next pass re-reads all
     * six values and re-points the click listeners. The text-change listeners stay attached, since
     * 0x80 does not match 0x100.
     */
    override fun setViewModel(ViewModel: LoginViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // 6 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Returns false for any id other than 2 or 6, which tells the caller this binding has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            2 -> setLoginPageType(variable as LoginPageType?)
            6 -> setViewModel(variable as LoginViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Runs once for each requested rebind and handles only the groups whose bits are set in the
     * snapshot.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var string: String? = null
        var string1: String? = null
        var androidViewViewOnClickListenerCpwdString: String? = null
        var androidViewViewOnClickListenerNicknameString: String? = null
        var androidViewViewOnClickListenerPasswordString: String? = null
        var androidViewViewOnClickListenerUsernameString: String? = null
        var androidViewViewOnClickListener: ModifyuserinfoFragmentBindingImpl.DoRegisterClickListener? = null
        var androidViewViewOnClickListener1: ModifyuserinfoFragmentBindingImpl.GetPhoneCodeClickListener? = null
        var androidViewViewOnClickListener2: ModifyuserinfoFragmentBindingImpl.RandomNicknameClickListener? = null
        // 0x1bf is 0x100, 0x80 and the six value bits together, so a snapshot holding only 0x40
        // skips all reads.
        if (dirtyFlags and 0x1bfL != 0L) {
            // Example: a vcode change alone gives flags 0x1. 0x1 and 0x181 is non-zero, so only
            // this block and the etCode setText run, while 0x1 and 0x180 is zero, so the listeners
            // are left alone.
            if (dirtyFlags and 0x181L != 0L) {
                val phoneCodeData = viewModel?.vcode?.value
                // Re-registers slot 0 against the current inner value, so later changes to it
                // arrive as onFieldChange id 0. With a null view model, null is passed.
                updateLiveDataRegistration(0, phoneCodeData)
                string = phoneCodeData?.value
            }
            if (dirtyFlags and 0x182L != 0L) {
                val smsCodeTxtData = viewModel?.countdownText?.value
                updateLiveDataRegistration(1, smsCodeTxtData)
                string1 = smsCodeTxtData?.value
            }
            // With a null view model this block is skipped, the three local listeners stay null,
            // and the views below receive null click listeners.
            if (dirtyFlags and 0x180L != 0L && viewModel != null) {
                androidViewViewOnClickListener = if (mViewModelDoRegisterApiAndroidViewViewOnClickListener == null) null else mViewModelDoRegisterApiAndroidViewViewOnClickListener
                if (mViewModelDoRegisterApiAndroidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener = DoRegisterClickListener()
                    mViewModelDoRegisterApiAndroidViewViewOnClickListener = androidViewViewOnClickListener
                }
                // Re-pointing the cached listener at the current view model also initialises its
                // lateinit field before it is ever attached to a view.
                androidViewViewOnClickListener?.viewModel = viewModel
                androidViewViewOnClickListener1 = if (mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener == null) null else mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener
                if (mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener1 = GetPhoneCodeClickListener()
                    mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener = androidViewViewOnClickListener1

                }
                androidViewViewOnClickListener1?.viewModel = viewModel
                androidViewViewOnClickListener2 = if (mViewModelRandomNicknameAndroidViewViewOnClickListener == null) null else mViewModelRandomNicknameAndroidViewViewOnClickListener
                if (mViewModelRandomNicknameAndroidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener2 = RandomNicknameClickListener()
                    mViewModelRandomNicknameAndroidViewViewOnClickListener = androidViewViewOnClickListener2
                }
                androidViewViewOnClickListener2?.viewModel = viewModel

            }
            // The account value feeds the phone input (etPhone) and is tracked as slot 2.
            if (dirtyFlags and 0x184L != 0L) {
                val usernameData = viewModel?.account?.value
                updateLiveDataRegistration(2, usernameData)
                androidViewViewOnClickListenerUsernameString = usernameData?.value
            }
            if (dirtyFlags and 0x188L != 0L) {
                val pwdData = viewModel?.newPassword?.value
                updateLiveDataRegistration(3, pwdData)
                androidViewViewOnClickListenerPasswordString = pwdData?.value
            }
            if (dirtyFlags and 0x190L != 0L) {
                val cpwdData = viewModel?.confirmPassword?.value
                updateLiveDataRegistration(4, cpwdData)
                androidViewViewOnClickListenerCpwdString = cpwdData?.value
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val nicknameData = viewModel?.nickname?.value
                updateLiveDataRegistration(5, nicknameData)
                androidViewViewOnClickListenerNicknameString = nicknameData?.value
            }
        }
        // Runs on both 0x80 and 0x100, so the initial pass and every view-model swap attach the
        // listeners through the throttled-click helper.
        if (dirtyFlags and 0x180L != 0L) {
            this.btnLogin.setThrottledClickListener(androidViewViewOnClickListener)
            this.getPhoneCode.setThrottledClickListener(androidViewViewOnClickListener1)
            this.mboundView2.setThrottledClickListener(androidViewViewOnClickListener2)
        }


        if (dirtyFlags and 0x181L != 0L) {
            TextBindingAdapters.setText(this.etCode, string)
        }
        // Only the full invalidation attaches the text-change listeners, which in practice means
        // the first pass after construction.
        if (dirtyFlags and 0x100L != 0L) {
            TextBindingAdapters.setTextAttrChanged(this.etCode, etCodeandroidTextAttrChanged)
            TextBindingAdapters.setTextAttrChanged(this.etCpwd, etCpwdandroidTextAttrChanged)
            TextBindingAdapters.setTextAttrChanged(this.etNickname, etNicknameandroidTextAttrChanged)
            TextBindingAdapters.setTextAttrChanged(this.etPhone, etPhoneandroidTextAttrChanged)
            TextBindingAdapters.setTextAttrChanged(this.etPwd, etPwdandroidTextAttrChanged)
        }

        // Each setText call is gated by the same mask used to read its value, so a value is never
        // written without first being read in this pass.
        if (dirtyFlags and 0x190L != 0L) {
            TextBindingAdapters.setText(this.etCpwd, androidViewViewOnClickListenerCpwdString)
        }

        if (dirtyFlags and 0x1a0L != 0L) {
            TextBindingAdapters.setText(this.etNickname, androidViewViewOnClickListenerNicknameString)
        }

        if (dirtyFlags and 0x184L != 0L) {
            TextBindingAdapters.setText(this.etPhone, androidViewViewOnClickListenerUsernameString)
        }

        if (dirtyFlags and 0x188L != 0L) {
            TextBindingAdapters.setText(this.etPwd, androidViewViewOnClickListenerPasswordString)
        }

        // getPhoneCode is a TextView that shows the countdown text value tracked as slot 1.
        if (dirtyFlags and 0x182L != 0L) {
            TextBindingAdapters.setText(this.getPhoneCode, string1)
        }
    }




    /**
     * Forwards a click on btnLogin to onRegisterClick, passing the clicked view through.
     */
    class DoRegisterClickListener : View.OnClickListener {


        /**
         * Set in executeBindings before the listener is attached, so onClick never reads it
         * uninitialised.
         */
        lateinit var viewModel: LoginViewModel
        override fun onClick(arg0: View) {
            viewModel.onRegisterClick(arg0)

        }
    }

    /**
     * Forwards a click on getPhoneCode to checkAccountRegistered with the clicked view.
     */
    class GetPhoneCodeClickListener : View.OnClickListener{

        lateinit var viewModel: LoginViewModel

        override fun onClick(arg0: View) {
            viewModel.checkAccountRegistered(arg0)

        }

    }
    /**
     * Unlike the other two listeners, this one does not call a view-model action. It raises
     * isLoading itself and issues the request directly.
     */
    class RandomNicknameClickListener : View.OnClickListener {

        lateinit var viewModel: LoginViewModel

        override fun onClick(arg0: View) {
            val viewModel = this.viewModel
            // show the loading state, then ask the server for a random nickname
            viewModel.isLoading.value = true
            // The callback is built around the same view model that receives the loading flag, so
            // the response is handled against that view model.
            val callback = SmsCodeCallback(viewModel)
            // The request goes out with the common headers and a URL built from the
            // random-nickname path.
            ApiClient.request("",
                UrlBuilder.buildUrl(StringBuilder(), "/center-client/sys/auth/random/nickname"),
                ApiClient.commonHeaders(), callback)

        }
    }

    companion object {

        /**
         * Null means the layout declares no included sub-layouts for mapBindings to resolve.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps view ids with no binding tag to fixed array slots. These slot numbers must match
         * the casts in the private constructor.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Slots 9 to 16 are filled in ascending order, after the 9 tagged slots 0 to 8.
            sViewsWithIds.put(R.id.iv_head, 9)
            sViewsWithIds.put(R.id.iv_minicamera, 10)
            sViewsWithIds.put(R.id.rb_sex, 11)
            sViewsWithIds.put(R.id.rv_sex1, 12)
            sViewsWithIds.put(R.id.rv_sex2, 13)
            sViewsWithIds.put(R.id.tvUsernameLabel, 14)
            sViewsWithIds.put(R.id.register_hint, 15)
            sViewsWithIds.put(R.id.password_or_verify_box, 16)
        }
    }

}
