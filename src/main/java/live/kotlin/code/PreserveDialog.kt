/*
 * A full-screen dialog that shows a PreserveNote's title and content and lists its comma-separated
 * service links, opening the tapped link in an external viewer. onCreate reads the note from the
 * fragment arguments, and onCreateView fills the views and builds the list from that note.
 * onResume stretches the window, applies notch handling and registers the dialog as its own key
 * listener. If no note is in the arguments, the text views stay empty and no list is attached.
 */
package live.kotlin.code

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apicompat.BundleApi
import com.live.fox.R
import com.live.fox.utils.LogUtils2
import links.LinkHelper
import app.ui.listeners.SwitchClickListener
import live.kotlin.code.entity.PreserveNote
import windowcompat.NotchCompat

class PreserveDialog : DialogFragment(), DialogInterface.OnKeyListener
{
    var note: PreserveNote? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before the dialog is built, so the full-screen no-title theme
        // is applied to it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        arguments?.let {
            // On API 33 and above the note is read through BundleApi; below that, the deprecated
            // untyped getParcelable is used with a safe cast, so a value of another type yields
            // null.
            note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleApi.getParcelableNote(it) as PreserveNote?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("preserve note data key") as? PreserveNote
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_preserve_dialog, container, false)
        val title = root.findViewById<TextView>(R.id.preserve_title)
        val content = root.findViewById<TextView>(R.id.preserve_content)
        title.text = note?.title
        content.text = note?.content
        val services = root.findViewById<RecyclerView>(R.id.preserve_service)
        root.findViewById<TextView>(R.id.preserve_quit).setOnClickListener(SwitchClickListener(2))
        services.layoutManager = LinearLayoutManager(requireContext())
        note?.service_link?.let {
            // The row count equals the number of comma-separated parts; for example, a two-part
            // string gives two rows.
            val adapter = CustomerAdapter(it.split(","))
            adapter.itemClickListener = { position ->
                try {
                    // The string is split again on each tap to pick the part at the tapped
                    // position, so with two parts position 1 opens the second one. A position of
                    // -1 throws IndexOutOfBoundsException, which the catch below ignores.
                    var link = if (it.contains(",")) {
                        it.split(",")[position]
                    } else {
                        it
                    }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    requireContext().startActivity(intent)
                } catch (ex: Exception) {
                    // Only a missing activity triggers the fallback; every other exception is
                    // swallowed without a trace.
                    if (ex is ActivityNotFoundException) {
                        val selected = if (it.contains(",")) it.split(",")[position] else it
                        val realUrl = if (selected.startsWith("http")) selected else "https://$selected"
                        LinkHelper.openLink(services.context, realUrl)
                    }
                }
            }
            services.adapter = adapter
        }
        return root
    }

    // The back key is consumed so the dialog stays open
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean
    {
        // Both the down and up events of key code 4 return true. The inner return exits onKey
        // directly, and every other key returns false so the default handling still runs.
        return if (keyCode == 4)
        {
            Log.e("DialogInterface", "info")
            return true
        }
        else
        {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 is MATCH_PARENT for both width and height. This is done in onResume because the
        // dialog window only exists once the dialog is created.
        dialog?.window?.setLayout(-1, -1)
        try {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes //获得window窗口的属性
            lp?.let { NotchCompat.fitNotch(it) }
            dialog?.window?.attributes = lp
        } catch (e: NoSuchFieldError) {
            LogUtils2.log("fitNotch", "手机不是凉棚屏幕")
        }
        // The listener is set on every resume, and each call replaces the previous one with the
        // same instance.
        dialog?.setOnKeyListener(this)
    }


}
