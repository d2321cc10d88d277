/*
 * Drives a form screen that shares the activity-scoped LoginViewModel. It wires the password,
 * account and sex inputs into the view model, shows an avatar the view model supplies, and lets
 * the user pick and upload a new one. Tapping the avatar calls requestStoragePermission, which
 * opens the gallery picker with a 300x300 crop. The picked image then goes to uploadAvatar, which
 * shows a blocking loading dialog and sends the file as a multipart upload handled by
 * UploadImageCallback. Because binding and viewModel are lateinit, onCreateView must have run
 * before uploadAvatar or onDestroy.
 */
package com.live.fox.ui.login

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.finalteam.rxgalleryfinal.RxGalleryFinal
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.live.fox.R
import app.dialog.BaseFragment2
import com.live.fox.databinding.ModifyuserinfoFragmentBinding
import com.live.fox.ui.dialog.LoadingDialog
import com.live.fox.utils.PasswordInputFilter
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import app.state.UserConfig
import app.support.ApiConfig
import network.ApiService
import network.NetworkFactory
import network.RequestHeaderInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ModifyUserInfoFragment : BaseFragment2(0) {
    /**
     * Cached root view; once it is set, onCreateView returns it instead of inflating again.
     */
    var rootView: View? = null
    lateinit var binding: ModifyuserinfoFragmentBinding
    lateinit var viewModel: LoginViewModel
    /**
     * Set from the gallery result and read by uploadAvatar, which throws if it is still null.
     */
    var avatarUri: Uri? = null

    /**
     * Taken from the "phone" argument and pushed into the view model's account value; it stays
     * null when there are no arguments.
     */
    var phone: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once and reused; later calls return the cached rootView, so everything
        // in this block runs only on the first creation.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.modifyuserinfo_fragment, container, false
            )
            rootView = binding.root
            // Scoped to the activity, so this LoginViewModel instance is shared with other
            // fragments of the same activity and outlives this fragment.
            viewModel = ViewModelProvider(requireActivity()).get(
                LoginViewModel::class.java
            )
            binding.setViewModel(viewModel)
            binding.setLifecycleOwner(requireActivity())
            arguments?.let {
                phone = it.getString("phone")
            }
            viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
            // Prefills the account with the passed phone, or null when no argument was given.
            viewModel.account().value = phone
            binding.etPwd.setFilters(
                arrayOf<InputFilter>(
                    PasswordInputFilter(),
                )
            )
            binding.etCpwd.setFilters(
                arrayOf<InputFilter>(
                    PasswordInputFilter(),
                )
            )
            // Resets the countdown button label, but only on the first build of the view.
            viewModel.getCountdownText().value = getString(R.string.get_verification_code)
            // Maps the radio choice to viewModel.sex: rv_sex2 gives 0 and rv_sex1 gives 1. Any
            // other id leaves sex unchanged.
            binding.rbSex.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rv_sex2 -> viewModel.sex = 0
                    R.id.rv_sex1 -> viewModel.sex = 1
                }
            }
            val registerConfig = UserConfig.baseInfo
            binding.registerHint.hint = getString(R.string.login_hint)
            binding.tvUsernameLabel.text = getString(R.string.mobile_or_email)
            // Caps the account input at 64 characters and uses the email input type, since the
            // label asks for a mobile number or an email.
            val maxLength =
                InputFilter.LengthFilter(64)
            binding.etPhone.filters = arrayOf<InputFilter>(maxLength)
            binding.etPhone.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.ivHead.setOnClickListener { v: View? ->
                when (v!!.id) {
                    R.id.iv_head -> {
                        requestStoragePermission()
                    }
                }

            }
            // 生成随机数
            val random = (0..7 ).random() // 取值范围是 0 到 7
            viewModel.loadAvatar(random, requireActivity())
        }
        // The view is reused, but its lifecycle is new each time: the observers are registered again.
        viewModel.avatarUrl.value.observe(viewLifecycleOwner, FunctionObserver<String> { avatar: String ->
            Glide.with(requireContext())
                .load(avatar)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(binding.ivHead)
        })
        // When sending becomes true, the button turns clickable on a later pass of the view's
        // message queue; false makes it unclickable at once.
        viewModel.sending.value.observe(viewLifecycleOwner, FunctionObserver<Boolean> { aBoolean: Boolean ->
            if (aBoolean) {
                binding.getPhoneCode.post { binding.getPhoneCode.isClickable = true }
            } else {
                binding.getPhoneCode.isClickable = false
            }
        })
        return rootView
    }

    /**
     * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash come from the wrapped
     * lambda, so two wrappers around the same function instance compare equal.
     */
    class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(o: T) {
            function.invoke(o)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            // Any Observer that is also a FunctionAdapter with the same delegate counts as equal;
            // hashCode below uses the same lambda so both stay consistent.
            return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown timer held by the shared view model once this fragment itself is
        // destroyed, not merely its view.
        viewModel.codeTimer.cancel()
    }

    fun requestStoragePermission() {
        val permissions: MutableList<String> =
            ArrayList()
        // From API 33 (TIRAMISU), image access is requested through READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so the permission depends on the SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
        // The gallery opens only when the callback's first argument, allGranted, is true;
        // otherwise nothing happens.
        app.internal.l_2
            .X(this)
            .d(permissions)
            .e { allGranted, _, _ ->
                if (allGranted) {
                    // 上传头像功能实现
                    RxGalleryFinal.with(this@ModifyUserInfoFragment)
                        .image()
                        .imageLoader(ImageLoaderType.GLIDE)
                        .radio()
                        .cropWidthAndHeight(300, 300)
                        .subscribe(object : RxBusResultDisposable<ImageRadioResultEvent>() {
                            // Keeps the picked image's originalUri, then uploads it as an avatar
                            // change by passing true.
                            override fun onEvent(imageRadioResultEvent: ImageRadioResultEvent) {
                                avatarUri = imageRadioResultEvent.result.originalUri
                                uploadAvatar(true)
                            }
                        })
                        .openGallery()
                }
            }
    }


    fun uploadAvatar(isModifyAvatar: Boolean?) {
        // Uses only the path part of avatarUri as a file path; a null avatarUri throws here.
        viewModel.avatarFile = File(avatarUri!!.path)
        binding.ivMinicamera.visibility = View.GONE
        val context: FragmentActivity =
            requireActivity()
        // A null flag throws here, before any dialog or request is made.
        val modifyAvatar: Boolean = isModifyAvatar!!
        if (viewModel.avatarFile != null) {
            val prompt = context.resources.getString(R.string.pictureUploading)
            // The dialog is shown only while the activity is not finishing. Back presses and
            // outside taps cannot cancel it, and it is stored in the view model so code outside
            // this method can close it.
            if (!context.isFinishing) {
                val builder = LoadingDialog.Builder(context)
                builder.message = prompt
                builder.cancelable = false
                builder.canceledOnTouchOutside = false

                val dialog = builder.create()
                viewModel.loadingDialog = (dialog)
                viewModel.loadingDialog!!.dimmed = true
                viewModel.loadingDialog!!.show()
            }
            var apiService = NetworkFactory.apiService
            val baseUrl = ApiConfig.getBaseUrl()
            val client: OkHttpClient =
                OkHttpClient.Builder().addInterceptor(RequestHeaderInterceptor(1)).addInterceptor(
                    HttpLoggingInterceptor("")
                )
                    .connectTimeout(30, TimeUnit.SECONDS).readTimeout(
                        30,
                        TimeUnit.SECONDS
                    ).build()
            // The client built above is used only when no shared ApiService exists yet. In that
            // case a service is created with Gson that keeps nulls and field names as written, the
            // RxJava2 call adapter and 30-second connect and read timeouts, and it is stored in
            // NetworkFactory for later calls.
            if (NetworkFactory.apiService == null) {
                NetworkFactory.apiService = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder()
                                .serializeNulls()
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                .create()
                        )
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService::class.java)
            }
            NetworkFactory.apiService
                .uploadFile(
                    MultipartBody.Part.createFormData(
                        "file",
                        if (viewModel.avatarFile != null) viewModel.avatarFile!!.path else null,
                        RequestBody.create(
                            "image/*".toMediaTypeOrNull(), viewModel.avatarFile!!
                        )
                    )
                )
                .enqueue(
                    UploadImageCallback(
                        viewModel,
                        context, modifyAvatar
                    )
                )
        }
    }

    companion object {
        const val INITIAL_STATE = 0// 初始状态
    }
}
