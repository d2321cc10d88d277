/*
 * Runs one of several unrelated jobs as a Runnable, choosing the job by taskType and casting
 * target and payload to the types that job expects. Type 0 starts a download and 1 saves a cropped
 * bitmap and finishes the crop screen. Type 2 tears down a spin player's texture view, 3 shows a
 * bitmap, 4 writes admission animations to the database and 5 drops a queued gift animation. Any
 * other value runs a scale-back animation. A caller must pair each taskType with matching argument
 * types, or the casts throw ClassCastException.
 */
package app.net2

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.appcompat.app.z_2
import com.live.fox.data.entity.AdmissionEntity
import com.live.fox.data.network.okhttp.RequestParam
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.crop.ImageFileUtils
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.svga.AdmissionLoader.AdmissionTaskHolder
import com.live.fox.ui.svga.AnimationInfo
import com.live.fox.ui.svga.ShowBigGiftFragment
import com.live.fox.utils.LogUtils2
import db.AdmissionDao
import downloader.FileDownloader
import app.internal.l_2
import live.kotlin.code.ui.main.MainActionRunnable
import live.kotlin.code.widget.BigSpinView
import player.SpinEntry
import callback.UploadCallback
import java.io.IOException
import java.io.OutputStream

/**
 * taskType selects the branch in run; target and payload have no fixed type and only mean
 * something together with it.
 */
class BackgroundTask(val taskType: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when(taskType) {
            0 -> {
                FileDownloader.download(target as RequestParam, payload as UploadCallback)
            }

            1 -> {
                val activity = target as CropImageActivity
                val croppedBitmap = payload as Bitmap
                // Without a save URI nothing is written and the result is left unset, but the
                // posted runnable and finish below still run.
                if (activity.saveUri != null) {
                    var existingOutputStream: OutputStream? = null
                    // Stays false when the stream cannot be opened, comes back null, or
                    // compression fails, which keeps RESULT_OK from being set.
                    var saved = false
                    try {
                        existingOutputStream = activity.contentResolver.openOutputStream(activity.saveUri!!)
                        existingOutputStream?.let {
                            // The format follows saveAsPng; quality 90 applies to JPEG, while
                            // lossless PNG output ignores it.
                            saved = croppedBitmap.compress(
                                if (activity.saveAsPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                                90,
                                it
                            )
                        }
                    } catch (e: IOException) {
                        activity.setResultException(e)
                        l_2.x("Cannot open file: ${activity.saveUri}", e)
                    } finally {
                        // The stream is closed before the Exif step so the compressed bytes are
                        // already in the file that ExifInterface opens.
                        ImageFileUtils.closeQuietly(existingOutputStream)
                    }

                    // Carry the source image's orientation over to the saved file
                    val source = ImageFileUtils.getFile(
                        activity, activity.contentResolver, activity.sourceUri
                    )
                    val dest = ImageFileUtils.getFile(
                        activity, activity.contentResolver, activity.saveUri
                    )
                    // Either file may fail to resolve from its URI, and then the orientation copy
                    // is skipped; an Exif failure only logs and does not undo the saved result.
                    if (source != null && dest != null) {
                        try {
                            val oldExif = ExifInterface(source.absolutePath)
                            val newExif = ExifInterface(dest.absolutePath)
                            val orientationAttr = oldExif.getAttribute(ExifInterface.TAG_ORIENTATION)
                            newExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientationAttr)
                            newExif.saveAttributes()
                        } catch (ex: IOException) {
                            l_2.x("Error copying Exif data", ex)
                        }
                    }
                    if (saved) {
                        val resultIntent = Intent()
                        activity.setResult(Activity.RESULT_OK,
                            resultIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.saveUri))
                    }
                }
                // Together with finish, this runs whether or not saving succeeded.
                activity.handler.post(z_2(26, activity, croppedBitmap))
                activity.finish()
            }
            2 -> {
                val spinEntry = target as SpinEntry
                val parent = payload as ViewGroup
                val viewState = spinEntry.viewState
                val textureView = viewState.textureView
                // A null textureView means it was already torn down, so a repeated run does
                // nothing.
                if (textureView != null) {
                    textureView.visibility = View.GONE
                    // The listener is cleared before removal so the removed view reports no
                    // surface events. The state fields are reset afterwards so later code sees no
                    // surface.
                    textureView.setSurfaceTextureListener(null)
                    parent.removeView(textureView)
                    viewState.textureView = null
                    viewState.surface = null
                    viewState.surfaceAvailable = false
                }
            }
            3 -> {
                val activity = target as RechargeNewActivity
                val drawBitmap = payload as Bitmap
                // imageView must already be set, or the !! throws NullPointerException.
                activity.imageView!!.setImageBitmap(drawBitmap)
            }
            4 -> {
                val helper = target as AdmissionTaskHolder
                val admissionEntities = payload as List<AdmissionEntity>
                val admissionDao: AdmissionDao = helper.outer.admissionDao
                // All rows are written between beginWrite and endWrite; an empty list just opens
                // and closes that bracket.
                admissionDao.beginWrite()
                for (i in admissionEntities.indices) {
                    val admissionEntity = admissionEntities[i]
                    LogUtils2.debug("Admission ====${admissionEntity}")
                    val admissionAnimation = ContentValues()
                    admissionAnimation.put("cover", admissionEntity.cover)
                    admissionAnimation.put("duration", admissionEntity.duration)
                    admissionAnimation.put("gid", admissionEntity.gid)
                    admissionAnimation.put("gname", admissionEntity.gname)
                    admissionAnimation.put("level", admissionEntity.level)
                    admissionAnimation.put("playType", admissionEntity.playType)
                    admissionAnimation.put("resourceUrl", admissionEntity.resourceUrl)
                    admissionAnimation.put("type", admissionEntity.type)
                    // replaceOrThrow replaces a row that conflicts on a unique key of
                    // admission_animation instead of adding a second one, and throws on an SQL
                    // error.
                    admissionDao.database.replaceOrThrow("admission_animation", null, admissionAnimation)
                }
                admissionDao.endWrite()
            }
            5 -> {
                val fragment = target as ShowBigGiftFragment
                val aInfo = payload as AnimationInfo
                // Removes only the first entry equal to aInfo; nothing happens if it is absent.
                fragment.animationList.remove(aInfo)
            }
            else -> {
                val target = target as View
                val animator: ViewPropertyAnimator = target.animate()
                // Scales the view back to 1.0 on both axes over 500 ms; the animator starts on its
                // own, and its end action gets the spin view, this view and the code 2.
                animator.scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(500L)
                    .withEndAction(MainActionRunnable(
                        payload as BigSpinView,
                        target,
                        2
                    ))
            }
        }
    }
}
