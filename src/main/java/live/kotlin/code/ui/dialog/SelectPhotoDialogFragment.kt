/*
 * A bottom dialog for choosing a profile picture from preset avatar drawables, the camera, or the
 * gallery with crop and compress. Each path ends the same way: onPhotoSelected receives a Uri
 * together with sourceType, and the dialog dismisses itself. Camera results come back through a
 * callback listener. Gallery results arrive in onActivityResult. onStart turns the window into a
 * full-width sheet that is pinned to the bottom of the screen.
 */
package live.kotlin.code.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.DialogFragment
import base.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.databinding.DailogSelectPhotoBinding
import com.live.fox.utils.CompressEngine
import com.live.fox.utils.CropEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import contract.PlayLiveContract
import engine.ImageEngine
import live.kotlin.code.widget.recycerview.layoutmanagerwrapper.GalleryLayoutManager
import live.kotlin.code.widget.recycerview.layoutmanagerwrapper.GalleryTransformer
import app.state.UserConfig

class SelectPhotoDialogFragment :
    BaseDialogFragment<DailogSelectPhotoBinding>(0), View.OnClickListener {

    private var adapter: BaseQuickAdapter<Int, BaseViewHolder>? = null

    companion object {

        /**
         * Adapter positions index this list directly, so its order is the order of the carousel
         * and of the resource ids reported on click.
         */
        @JvmField
        val avatars = arrayListOf(
            R.drawable.avatar4,
            R.drawable.avatar1,
            R.drawable.avatar7,
            R.drawable.avatar5,
            R.drawable.avatar3,
            R.drawable.avatar6,
            R.drawable.avatar8,
            R.drawable.avatar2,
        )
    }

    /**
     * Built on first gallery use, when requireContext needs the fragment attached, and reused
     * after that.
     */
    private val pictureStyle: PictureSelectorStyle by lazy {
        buildPictureStyle()
    }

    /**
     * Passed unchanged to every onPhotoSelected call: 3 when the arguments set from_register to
     * true, otherwise -1.
     */
    var sourceType: Int = -1

    private val launcher =
        registerForActivityResult(PlayLiveContract()) {
            // The result is not handled here.
        }

    var onPhotoSelected: ((Uri?, Int) -> Unit)? = null
    var selectedIndex: Int = -1


    override fun initView() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)

        // Gives the layout binding a reference to this fragment.
        binding.v = this

        // A missing arguments bundle or missing flag also yields -1.
        sourceType =
            if (arguments?.getBoolean("from_register", false) == true) 3 else -1

        val galleryLayoutManager = GalleryLayoutManager()
        galleryLayoutManager.transformer = GalleryTransformer()

        val userInfo = UserConfig.baseInfo
        // The carousel manager is attached to rvHead before it is set as that view's layout
        // manager.
        galleryLayoutManager.attach(binding.rvHead, 3)
        binding.rvHead.layoutManager = galleryLayoutManager

        adapter =
            object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_select_photo, avatars) {
                override fun convert(helper: BaseViewHolder, item: Int) {
                    val i = avatars.indexOf(item)
                    helper.getView<ShapeableImageView>(R.id.ivAvatar).setImageResource(item)
                }
            }
        binding.rvHead.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            // Picking a preset avatar returns its resource uri
            val uri = Uri.parse("android.resource://${requireContext().packageName}/${avatars[position]}")
            onPhotoSelected?.invoke(uri, sourceType)
            dismiss()
        }
        galleryLayoutManager.isCircle = true
        Thread { setNoticeV1() }.start()
    }

    override fun initData() {
    }

    private fun setNoticeV1() {
        while (true) {
            if (dialog?.isShowing == true && isVisible && view != null) {
                break
            }
        }
        activity?.runOnUiThread {

        }
    }


    /**
     * Assembles the picker look: white title bar with a black back icon, light grey bottom bar,
     * primary-coloured selection text and slide-up/down enter and exit animations. It is used only
     * through the crop engine.
     */
    private fun buildPictureStyle(): PictureSelectorStyle {
        val context = requireContext()
        val pictureStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.apply {
            titleBackgroundColor = getColor(context, R.color.ps_color_white)
            titleLeftBackResource = R.drawable.ps_ic_black_back
            titleTextColor = getColor(context, R.color.ps_color_black)
            titleCancelTextColor = getColor(context, R.color.ps_color_53575e)
            isDisplayTitleBarLine = true
        }

        //底部导航栏风格相关
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.apply {
            this.bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
            this.bottomPreviewSelectTextColor = getColor(context, R.color.ps_color_53575e)
            this.bottomPreviewNormalTextColor = getColor(context, R.color.ps_color_9b)
            this.bottomPreviewSelectTextColor = getColor(context, R.color.colorPrimary)
            this.isCompleteCountTips = false
            this.bottomEditorTextColor = getColor(context, R.color.ps_color_53575e)
            this.bottomOriginalTextColor = getColor(context, R.color.ps_color_53575e)
        }

        //已选择列表页风格相关
        val selectedMainStyle = SelectMainStyle()
        selectedMainStyle.apply {
            statusBarColor = getColor(context, R.color.ps_color_white)
            isDarkStatusBarBlack = true
            selectNormalTextColor = getColor(context, R.color.ps_color_9b)
            selectTextColor = getColor(context, R.color.colorPrimary)
            setSelectText(R.string.ps_done_front_num)
            mainListBackgroundColor = getColor(context, R.color.ps_color_white)
        }

        //页面Activity的进场和退场动画
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.apply {
            activityEnterAnimation = R.anim.ps_anim_up_in
            activityExitAnimation = R.anim.ps_anim_down_out
        }

        pictureStyle.apply {
            setTitleBarStyle(titleBarStyle)
            setBottomBarStyle(bottomNavBarStyle)
            setSelectMainStyle(selectedMainStyle)
            setWindowAnimationStyle(windowAnimationStyle)
        }
        return pictureStyle
    }

    /**
     * Receives the gallery result started with forResult(-1); requestCode is not checked. Only the
     * first selected item is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val result = PictureSelector.obtainSelectorList(data)
            val item = result.getOrNull(0)
            if (item != null) {
                // Prefers the cropped path, then the compressed path, then the real path. Example:
                // empty cutPath with compressPath "/a.jpg" yields "/a.jpg".
                val s = item.cutPath.let {
                    if (it.length > 0) item.cutPath else null
                } ?: item.compressPath.let {
                    if (it.length > 0) item.compressPath else null
                } ?: item.realPath

                val uri = Uri.parse(s)
                onPhotoSelected?.invoke(uri, sourceType)
                dismiss()
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.tvPhotoAlbum) {
            // This branch opens the camera, not the album, and compresses the shot; the result
            // comes to the listener below, not to onActivityResult.
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(CompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val item = result.getOrNull(0) ?: return
                        // A null or empty compressPath falls back to realPath.
                        val s = item.compressPath.let {
                            if (it.isNullOrEmpty()) item.realPath else item.compressPath
                        }
                        val uri = Uri.parse(s)
                        onPhotoSelected?.invoke(uri, sourceType)
                        dismiss()
                    }

                    // Cancelling reports nothing and leaves the dialog open.
                    override fun onCancel() {
                    }
                })


        } else if (v == binding.tvPhotograph) {

            // This branch opens the gallery with the image, compress and crop engines; the chosen
            // image comes back through onActivityResult.
            PictureSelector.create(this@SelectPhotoDialogFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngine.Holder.instance)
                .setCompressEngine(CompressEngine())
                .setCropEngine(CropEngine(pictureStyle))
                .forResult(-1)
        } else if (v == binding.tvCancel) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // The attributes are changed on a local reference and then written back, so the new width
        // and height take effect.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        dialog?.window?.attributes = params
    }


}
