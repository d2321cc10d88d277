/*
 * Shows a bottom-sheet report dialog about one user, whose id and name come from the "uid" and
 * "userName" arguments. It requests report reasons from a config endpoint on creation, shows them
 * in a three-column grid, and toggles between that grid and a details panel with a text box and a
 * horizontal image list. ReportClickListener and DialogClickListener drive the buttons and read
 * this fragment's public fields, so selectedReasonIndex, uploadIndex and uploadedUrls are state
 * shared with them. Submitting with images calls uploadImage once per file in order, then posts
 * the report with the joined URLs.
 */
package report

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.o0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.ReportReasonBean
import com.live.fox.data.entity.UploadUserIconBean
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.network.okhttp.RequestParam
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.DeviceUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.base.Request
import app.net2.BackgroundTask
import network.HeaderProvider
import app.net2.HttpClient
import config.AppConfig
import app.state.AppState
import display.DensityUtils
import watcher.SimpleTextWatcher
import config.AppFlags
import callback.UploadCallback
import decoration.SpaceItemDecoration
import contract.ImagePickContract
import app.internal.l_2
import java.io.File

class ReportDialogFragment : DialogFragment() {

    /**
     * Cached so that a recreated view reuses the same inflated layout and the arguments are read
     * only once.
     */
    var rootView: View? = null
    lateinit var titleView: TextView
    lateinit var reasonList: RecyclerView
    lateinit var detailsLayout: View
    lateinit var selectedReasonView: TextView
    lateinit var reselectReasonView: TextView
    lateinit var contentEdit: EditText
    lateinit var countView: TextView
    lateinit var imageList: RecyclerView
    lateinit var uploadSelectLayout: View
    lateinit var uploadCountView: TextView
    lateinit var submitView: TextView

    lateinit var reasonAdapter: BaseQuickAdapter<ReportReasonBean, BaseViewHolder>
    lateinit var imageAdapter: ReportImageAdapter
    var userId: Long = 0
    var userName: String? = null
    /**
     * Holds semicolon-joined upload URLs. ReportClickListener sets it fresh before each upload
     * run, and uploadImage's callback appends to it, so it must be set before uploadImage is first
     * called.
     */
    lateinit var uploadedUrls: java.lang.StringBuilder

    /**
     * Registered in a field initialiser because activity-result launchers have to be registered
     * before the fragment is started.
     */
    val imagePickLauncher: ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> =
        registerForActivityResult(ImagePickContract(), ImagePickResultCallback(this))

    /**
     * -1 means no reason is picked. ReportClickListener refuses to confirm while it stays -1, and
     * the grid highlights the row whose position equals it.
     */
    var selectedReasonIndex: Int = -1
    /**
     * Position in imageAdapter.data of the file currently uploading; it counts up to itemCount,
     * and reaching it ends the chain.
     */
    var uploadIndex: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reasons are requested as soon as the fragment is created, before any view exists;
        // ExposeConfigCallback receives the list.
        val configCallback = ExposeConfigCallback(this)
        val url = UrlBuilder.appendPath(StringBuilder(), "/center-client/expose/config/all")
        val headers: HttpHeaders = HeaderProvider.commonHeaders()
        val request: Request<List<ReportReasonBean>, *> = android.support.v4.media.d_2.f(url, "") as GetRequest<List<ReportReasonBean>>
        request.headers(headers)
        request.execute(configCallback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireActivity(), com.live.fox.R.style.DialogDefault)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.live.fox.R.layout.dialog_all_live_game)
        dialog.setCanceledOnTouchOutside(true)
        val window: Window = dialog.getWindow()!!
        val lp: WindowManager.LayoutParams = window.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog opens 340 dp tall, the same height toggleReasonPanel uses while the reason
        // grid shows.
        lp.height = DensityUtils.dpToPx(requireActivity(), 340.0f)
        window.setGravity(Gravity.BOTTOM)
        window.setDimAmount(0.05f)
        window.setBackgroundDrawableResource(com.live.fox.R.color.transparent)
        window.setWindowAnimations(com.live.fox.R.style.ActionSheetDialogAnimation)
        window.setAttributes(lp)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report, container, false)
            // arguments!! throws if the fragment was created without arguments, and a missing
            // "uid" reads as 0.
            userId = arguments!!.getLong("uid")
            userName = arguments!!.getString("userName")
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tvFragmentReportTitle)
        // A null userName is printed as the text "null" after the slash.
        titleView.text = getString(com.live.bw.R.string.report) + "/" + userName

        reasonList = view.findViewById(R.id.rvFragmentReportReasons)
        reasonList.setLayoutManager(GridLayoutManager(requireActivity(), 3))
        reasonList.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(requireActivity(), 10.0f)))
        reasonAdapter = object : BaseQuickAdapter<ReportReasonBean, BaseViewHolder>(
            R.layout.item_fragment_report_reason
        ) {
            override fun convert(holder: BaseViewHolder, item: ReportReasonBean) {
                holder.setText(R.id.tvReason, item.nickName)
                    .setBackgroundResource(
                        R.id.tvReason,
                        if (selectedReasonIndex == getItemPosition(item)) R.drawable.shape_report_sel else R.drawable.shape_report_unsel
                    )
            }
        }
        reasonList.setAdapter(reasonAdapter)
        reasonAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImg)
        reasonAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImgCancel)
        reasonAdapter.setOnItemClickListener(o0_2(this, 12))

        detailsLayout = view.findViewById(R.id.layFragmentReportDetails)
        selectedReasonView = view.findViewById(R.id.tvFragmentReportReason)
        reselectReasonView = view.findViewById(R.id.tvFragmentReportReSelReason)
        contentEdit = view.findViewById(R.id.etFragmentReport)
        countView = view.findViewById(R.id.tvFragmentReportNum)
        contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over a fixed 300; for example, 12 typed characters give
                // "12/300". This watcher does not limit the input.
                countView.text = "${contentEdit.text.length}/300"
            }
        })
        imageList = view.findViewById(R.id.rvFragmentReportImg)
        imageList.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false))
        imageAdapter = ReportImageAdapter()
        imageList.setAdapter(imageAdapter)
        imageAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImg)
        imageAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImgCancel)
        imageAdapter.setOnItemChildClickListener(o0_2(this, 7))

        uploadSelectLayout = view.findViewById(R.id.layFragmentReportUploadImgSel)
        // Action 0 starts the permission and image-pick flow; action 1 on the submit button runs
        // the two-stage confirm and submit logic.
        uploadSelectLayout.setOnClickListener(ReportClickListener(this, 0))
        uploadCountView = view.findViewById(R.id.tvFragmentReportUploadSelNum)
        submitView = view.findViewById(R.id.tvFragmentReportSubmit)
        // Reselecting goes through DialogClickListener code 0, which only calls toggleReasonPanel.
        reselectReasonView.setOnClickListener(DialogClickListener(this, 0))
        submitView.setOnClickListener(ReportClickListener(this, 1))
    }

    fun toggleReasonPanel() {
        val dialog: Dialog? = getDialog()
        // Nothing changes until the dialog exists.
        if (dialog != null) {
            // Both panels flip together, so one shows and the other hides as long as they start in
            // opposite states.
            reasonList.visibility = if (reasonList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            detailsLayout.visibility = if (detailsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            val window: Window = dialog.getWindow()!!
            val lp: WindowManager.LayoutParams = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The details panel needs a taller dialog than the reason list
            lp.height = DensityUtils.dpToPx(requireActivity(), if (reasonList.visibility == View.VISIBLE) 340.0f else 450.0f)
            window.setGravity(Gravity.BOTTOM)
            window.setDimAmount(0.05f)
            window.setBackgroundDrawableResource(com.live.fox.R.color.transparent)
            window.setWindowAnimations(com.live.fox.R.style.ActionSheetDialogAnimation)
            // All window settings are reapplied along with the new height, matching
            // onCreateDialog.
            window.setAttributes(lp)
        }
    }

    fun uploadImage(file: File) {
        // Uploads the next image, then either continues with the following one
        // or submits the report with all collected URLs
        val callback: UploadCallback = object : UploadCallback() {
            override fun onResult(errCode: Int, msg: String?, data: Any?) {
                val res =
                    data as UploadUserIconBean?
                var path =
                    ""
                // A failed upload or a null body leaves path empty, but the image still takes a
                // slot: three files with the middle one failing give "a;;c".
                if (errCode == 0 && res != null) {
                    var url: String = res.filePath
                    if (!url.startsWith("http")) {
                        url = "https://$url"
                    }
                    path = url
                }
                // The index moves on whether or not the upload succeeded, so a failure does not
                // stop the chain.
                uploadIndex++
                uploadedUrls.append(path)
                // A separator goes only between entries and never after the last one: with 2 files
                // the string is "url1;url2".
                if (uploadIndex < imageAdapter.itemCount) {
                    uploadedUrls.append(";")
                    uploadImage(imageAdapter.data[uploadIndex])
                } else {
                    // The reason is looked up only here, after the last upload returns.
                    val item = reasonAdapter.data[selectedReasonIndex]
                    HttpClient.addExpose(
                        contentEdit.text.toString(),
                        uploadedUrls.toString(),
                        item.id.toLong(),
                        userId,
                        ReportSubmitAfterUploadListener(this@ReportDialogFragment)
                    )
                }
            }
        }
        val url = UrlBuilder.appendPath(StringBuilder(), "/center-client/center/upload/exposeUpload")
        val param = RequestParam(url)
        // One clock reading feeds both X-Timestamp and the signed string.
        val ts = System.currentTimeMillis().toString()
        param.addHeader("os", "" + AppState.channelId)
        param.addHeader("X-UDID", DeviceUtils.getUdid(CommonApp.appContext))
        param.addHeader("X-Timestamp", ts)
        param.addHeader("versionTag", "Y")
        val baseInfo: BaseInfo? = AppConfig.baseInfo
        param.addHeader("X-Language", "YN")
        // X-Sign is l_2.y applied to the device id, a fixed string and the timestamp, concatenated
        // in that order.
        val encrypt: String = l_2.y(DeviceUtils.getUdid(CommonApp.appContext) + "SIGN_SALT_PLACEHOLDER" + ts)
        param.addHeader("X-Sign", encrypt)
        param.addHeader("X-AppVersion", AppVersionUtils.getVersionName())
        UserManager.getInstance()
        val user: User? = UserManager.getUser()
        // X-U is sent only for a logged-in user with a positive uid.
        if (user != null && user.uid > 0L) {
            param.addHeader("X-U", user.uid.toString())
        }
        var token: String? = SpUtils.getSp("userinfo").getString("token", "")
        // Authorization is added only when a saved token exists, with a fixed scheme word put in
        // front of it.
        if (!StringUtils.isEmpty(token)) {
            token = "HSBox " + token
            param.addHeader("Authorization", token)
        }
        param.addHeader("TEST-FLAG", AppFlags.testFlag.toString())
        param.put("file", file)
        // Each upload is posted with a 2-second delay, so three images add at least 6 seconds
        // before the report is sent.
        Handler().postDelayed(BackgroundTask(0, param, callback), 2000)
    }

    /**
     * Shows each picked file as a thumbnail loaded from its path; its data list is the queue that
     * uploadImage walks by index.
     */
    class ReportImageAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_fragment_report_img) {
        override fun convert(holder: BaseViewHolder, item: File) {
            ImageLoader.load(context, item.path, holder.getView<ImageView>(R.id.ivFragmentReportUploadImg))
        }
    }

    companion object {

        const val PERMISSION_REQUEST_CODE: Int = 0
    }
}
