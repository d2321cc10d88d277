/*
 * Fills in and starts the room-entry animation for one audience member once an SVGA file has been
 * decoded. The greeting text goes into the animation's "content" slot and a bitmap or URL goes
 * into its "avatar" slot, both through the fragment's shared svgaDrawer. A new drawable is then
 * set on the fragment's SVGA view. A decode error moves on to the next queued member through
 * playNext.
 */
package app.chat

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import com.live.bw.R
import com.live.fox.data.entity.User
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

internal class AudienceSvgaCallback(
    private val fragment: EnterRoomSvgaFragment,
    private val audience: User
) : SVGAParser.ParseCompletion {

    override fun onError() {
       fragment.playNext()
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Parsing finishes asynchronously, so the fragment may have left its activity by now, and
        // in that case nothing is drawn.
        if(!fragment.isAdded)return
        fragment.mSvga.visibility = View.VISIBLE
        // svgaDrawer is reused for every member, so the previous member's text and avatar have to
        // be cleared first.
        fragment.svgaDrawer.clearDynamicObjects()

        with(fragment.textPaint) {
            color = Color.WHITE
            textSize = 28F
        }

        // A roomHide of 0 shows the real nickname, and any other value shows the mysterious-man
        // string.
        val content = "${if (audience.roomHide == 0) audience.nickname else fragment.getString(R.string.mysteriousMan)} " +
                fragment.getString(R.string.player_come_to_live_room)

        val userContext = SpannableStringBuilder(content)

        // The whole text is laid out on one line, as wide as the text itself.
        val staticLayout = StaticLayout(userContext, 0, userContext.length, fragment.textPaint, Math.ceil(Layout.getDesiredWidth(userContext, fragment.textPaint).toDouble()).toInt(), Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false)

        fragment.svgaDrawer.setDynamicText(staticLayout, "content")

        // A hidden member gets a fixed bitmap and an empty avatar gets the default image. Any
        // other avatar is loaded from its URL, with one host prefix rewritten to another.
        if (audience.roomHide == 1) {
            val bitmap = BitmapFactory.decodeResource(fragment.resources, com.live.fox.R.drawable.ic_shenmi)
            fragment.svgaDrawer.setDynamicImage(bitmap, "avatar")
        } else if (TextUtils.isEmpty(audience.avatar)){
            val bitmap = BitmapFactory.decodeResource(fragment.resources, com.live.fox.R.drawable.img_default)
            fragment.svgaDrawer.setDynamicImage(bitmap, "avatar")
        } else {
            val avatar = if (audience.avatar.startsWith("http://legacy-media.example"))
                audience.avatar.replace(
                    "http://legacy-media.example",
                    "http://media-mirror.example"
                )
            else audience.avatar
            if (avatar.isNotEmpty()) {
                fragment.svgaDrawer.setDynamicImage(avatar, "avatar")
            }
        }


        fragment.mSvga.setImageDrawable(SVGADrawable(videoItem, fragment.svgaDrawer))

        fragment.mSvga.e()
        fragment.mSvga.f(1)

    }
}
