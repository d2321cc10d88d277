/*
 * Plays a room-entry animation for each arriving audience member, one at a time. enqueueAudience
 * adds members to a FIFO queue and starts playback only while isIdle is true. playNext takes the
 * head of the queue, opens its cached SVGA file from AdmissionManager and hands decoding to
 * AudienceSvgaCallback, which fills svgaDrawer and textPaint. When an animation reaches 1.0 in
 * onPercent, it either chains to the next member or sets isIdle again, and that flag keeps two
 * chains from starting together.
 */
package app.chat

import android.os.Bundle
import android.text.TextPaint
import android.view.View
import base.BaseFragment
import com.live.fox.R
import com.live.fox.data.entity.User
import com.live.fox.ui.svga.AdmissionManager
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import player.PlaybackCallback
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.LinkedBlockingQueue

class EnterRoomSvgaFragment : BaseFragment(R.layout.fragment_enter_room_svga) {

    val audienceQueue = LinkedBlockingQueue<User>()
    var isIdle = true
    lateinit var mSvga: SVGAImageView

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSvga = view.findViewById(R.id.live_control_user_svga_view)
        mSvga.setCallback(object : PlaybackCallback {
            override fun onPercent(v: Double) {
                if (v == 1.0) {
                    if (audienceQueue.isNotEmpty()) {
                        playNext()
                    } else {
                        isIdle = true
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        audienceQueue.clear()
        mSvga.d()
    }

    fun enqueueAudience(audience: User) {
        // Caps the backlog: with 41 members waiting, the oldest is dropped before the new one is
        // considered.
        if (audienceQueue.size > 40) {
            audienceQueue.poll()
        }
        // A member who is already waiting, matched by uid, is not queued twice. A member who is
        // currently playing has left the queue and can be added again.
        audienceQueue.any { it.uid == audience.uid }
            .let { if (!it) audienceQueue.add(audience) }
        if (isIdle) {
            isIdle = false
            playNext()
        }
    }

    /**
     * Shared with AudienceSvgaCallback, which clears and refills it for every member.
     */
    val svgaDrawer = SVGADynamicEntity()

    val textPaint = TextPaint()

    fun playNext() {
        // After the fragment detaches, nothing plays and isIdle is left as it is.
        if(!isAdded)return
        if (audienceQueue.size == 0) {
            isIdle = true
            return
        }
        if (mSvga.visibility != View.VISIBLE) {
            mSvga.visibility = View.VISIBLE
        }

        try {
            audienceQueue.poll()?.let { audience ->
                val audienceCacheFile = AdmissionManager.getInstance().getCacheFile(audience)
                val inputStream = BufferedInputStream(FileInputStream(audienceCacheFile))
                // requireActivity throws on a detached fragment, so attachment is checked again
                // before decoding starts.
                if(isAdded){
                    SVGAParser(requireActivity()).decodeFromInputStream(inputStream, audienceCacheFile.absolutePath, AudienceSvgaCallback(this,audience), true, null, null)
                }
            }
        } catch (e: FileNotFoundException) {
            playNext()
            e.printStackTrace()
        }
    }
}
