/*
 * Plays a gift's MP4 animation on repeat in a full-screen dialog with a translucent black
 * background and a close icon. The gift comes from the "gift key" argument. Its file path is built
 * from ShowBigGiftFragment.giftDir and the gid. Playback starts only if that file exists;
 * otherwise a log line is written. mDialog keeps the dialog made in onCreateDialog so onResume can
 * size its window.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.data.entity.Gift
import com.live.fox.ui.svga.ShowBigGiftFragment
import com.live.fox.utils.LogUtils2
import com.tencent.qgame.animplayer.AnimView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class Mp4GiftDialog: DialogFragment() {

    var mDialog: Dialog? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val it = super.onCreateDialog(savedInstanceState)
        mDialog = it
        mDialog!!.window?.let {
            // No dim is added, so only the background drawable darkens what lies behind.
            it.setDimAmount(0.0f)
            it.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.black_20))
            it.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        }
        return mDialog!!
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_mp4_play, container, false)
        // Any exception during setup is caught and printed, including a null gift hitting !!. The
        // root is still returned.
        try {
            val anim = root.findViewById<AnimView>(R.id.animview)
            // A very large loop count keeps the animation replaying until the dialog is closed.
            anim.setLoop(999999)
            root.findViewById<View>(R.id.ivClose).setOnClickListener {
                dismissAllowingStateLoss()
            }

            arguments?.let {
                val gift = requireArguments().getSerializable("gift key") as Gift?
                val mp4Path = ShowBigGiftFragment.giftDir + ".tx/" + gift!!.gid + "/" + gift.gid + ".mp4"
                val file = File(mp4Path)
                if(file.exists()){
                    // Playback is started from a coroutine on the IO dispatcher, off the main
                    // thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        anim.startPlay(file)
                    }
                }else{
                    LogUtils2.log("Gift showGift 特效文件不存在，Gid：${gift.gid} path=$mp4Path")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // mDialog!! throws if onCreateDialog has not run.
        val dialog = mDialog!!.window
        dialog?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }
}
