/*
 * Provides a base full-screen DialogFragment that inflates a layout, binds it with data binding
 * and hands the typed binding to subclasses. Setup runs in order: onCreate (style and reflected
 * handler), onCreateDialog (a non-cancelable WeakListenerDialog), onCreateView (onBeforeInflate,
 * inflate, bind), onViewCreated (onBindView, then initView) and onStart (window size, status bar,
 * cutout). The fragment is also a coroutine scope on the main thread, cancelled in onDestroy.
 * Teardown goes through release, reached from onPause when the activity is finishing or from
 * onDestroy if it has not run yet.
 */
package live.kotlin.code.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.live.fox.R
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import me.jessyan.autosize.internal.CustomAdapt
import util.ClickUtils

abstract class BaseBindingDialog<T : ViewDataBinding> : DialogFragment(), CustomAdapt, CoroutineScope {
    /**
     * Backs coroutineContext, so coroutines launched on this dialog run on the main dispatcher and
     * stop when onDestroy cancels the scope.
     */
    private val scope = MainScope()
    private val maskColor = Color.parseColor("#80000000")
    protected var binding: T? = null
    /**
     * Set by release; onDestroy checks it so release runs only once when onPause has already
     * released.
     */
    private var dismissed = false

    private var rootView: View? = null

    /**
     * DialogFragment's own private handler, read by reflection in onCreate; stays null if the
     * field cannot be read.
     */
    private var handler: Handler? = null
    /**
     * Wraps every cancel, dismiss and show listener in a WeakReference, so a callback runs only
     * while something else still holds the listener strongly.
     */
    class WeakListenerDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        class WeakDismissListener(listener: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
            val listener = WeakReference(listener)

            override fun onDismiss(dialog: DialogInterface?) {
                listener.get()?.onDismiss(dialog)
            }
        }

        class WeakShowListener(listener: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
            val listener = WeakReference(listener)

            override fun onShow(dialog: DialogInterface?) {
                listener.get()?.onShow(dialog)
            }
        }

        class WeakCancelListener(listener: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
            val listener = WeakReference(listener)

            override fun onCancel(dialog: DialogInterface) {
                listener.get()?.onCancel(dialog)
            }
        }

        override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
            super.setOnCancelListener(WeakCancelListener(listener))
        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            super.setOnDismissListener(WeakDismissListener(listener))
        }

        override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
            super.setOnShowListener(WeakShowListener(listener))
        }
    }

    private val dismissListeners =
        ArrayList<DialogInterface.OnDismissListener>()

    /**
     * Listeners added here run in dismiss() after the fragment is dismissed, then the list is
     * cleared, so each one fires at most once per add.
     */
    fun addDismiessListener(dismissListener: DialogInterface.OnDismissListener) {
        dismissListeners.add(dismissListener)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Tells AutoSize to scale this dialog against a 375dp-wide design, adapting by width (see
     * isBaseOnWidth).
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
        try {
            // The lookup throws if the field is missing; the empty catch leaves handler null, and
            // dismiss then skips its handler calls.
            val superFiled: Field = DialogFragment::class.java.getDeclaredField("mHandler")
            superFiled.setAccessible(true)
            handler =  superFiled.get(this) as? Handler
        } catch (e: Exception) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = WeakListenerDialog(requireContext(), theme)
        // Back press and outside touches cannot close the dialog, so it closes only through code
        // calling dismiss.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shadows the inflater parameter with one built on a MutableContextWrapper around the
        // fragment's context.
        val inflater = LayoutInflater.from(MutableContextWrapper(context))
        onBeforeInflate()


        // Every subclass inflates this same layout, so T has to be the binding class generated for
        // it.
        rootView = inflater.inflate(R.layout.dialog_msg_confirm_delete, container, false)
        rootView?.let {

            try {
                // If the layout is not a data binding layout, bind returns null, binding stays
                // null and onBindView is never called.
                val binding1: ViewDataBinding =
                    DataBindingUtil.bind(it) ?: return rootView

                binding = binding1 as T
                // Makes this fragment the lifecycle owner, so LiveData used in layout expressions
                // updates the views.
                binding?.lifecycleOwner = this
            } catch (e: Exception) {

            }

        }
        return rootView
    }

    abstract fun onBeforeInflate()
    abstract fun onBindView(binding: T)
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        if (!dismissed) {
            release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases early when the activity is finishing, because onDestroy may come too late to
        // unbind views.
        if (activity?.isFinishing == true) {
            release()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        // Routes the window's dismiss back into dismiss() through DismissListener type 0, so
        // registered dismissListeners still run.
        dialog?.setOnDismissListener(DismissListener(this, 0))

        window?.decorView?.setPadding(0, 0, 0, 0)


        // transparentStatusBar is always true, so content is drawn under a transparent status bar.
        if (transparentStatusBar) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = Color.TRANSPARENT
        }

        // Display cutout modes exist only from API 28, so older devices skip the notch setting.
        if (Build.VERSION.SDK_INT >= 28) {
            if (!fullScreen) return
            // 设置耳朵区域也显示
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
            lp?.let { it1->
                it1.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            dialog?.window?.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass binding happens before initView, so initView can rely on onBindView having run.
        binding?.let { onBindView(it) }
        initView()
    }

    open fun initView() {

    }

    /**
     * 是否全屏
     */
    private val fullScreen = true

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val dialog: Dialog? = dialog
            // Returns early when the dialog is already showing or the fragment is already added,
            // so a second show is ignored.
            if (dialog != null && dialog.isShowing) {
                return
            }
            if (isAdded) {
                return
            }

                // Removes any pending instance of this fragment from the manager before super.show
                // adds it again.
                val transaction = manager.beginTransaction()

                transaction.remove(this)

                transaction.commit()
                super.show(manager, tag)

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    override fun dismiss() {

        // A fragment with no manager is not attached, so nothing is dismissed and no listener
        // runs.
        if (this.getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
            for (dialog in dismissListeners) {
                dialog.onDismiss(this.dialog)
            }
            dismissListeners.clear()
            handler?.post { }
            handler?.sendEmptyMessage(0)
            handler?.removeCallbacksAndMessages(null); //移除handler队列中的所有的Runnble和Message
        }
    }

    /**
     * Marks the dialog released, unregisters click handling for it, unbinds the binding and drops
     * the root view.
     */
    open fun release() {
        dismissed = true
        ClickUtils.unregister(this)
        binding?.unbind()
        rootView = null
    }

    /**
     * 是否沉浸状态栏
     */
    private val transparentStatusBar = true

}
