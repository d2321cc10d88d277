/*
 * Shows an app update prompt as a centered popup and runs the download and install flow from it.
 * l() binds the layout, fetches the DownloadManager, fills in the version name and description,
 * and registers downloadListener with the manager. p() reports button code 1 and unregisters that
 * listener. Clicking the update button starts DownloadService. The listener then swaps the buttons
 * for a progress bar and text. On completion it stores the apk and retags the button so the next
 * click launches an install intent. When the upgrade is forced, the ignore button is never shown.
 */
package com.azhon.appupdate.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.azhon.appupdate.R
import com.azhon.appupdate.databinding.AppUpdateDialogUpdateBinding
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.service.DownloadService
import com.lxj.xpopup.core.CenterPopupView
import app.support.ApiConfig
import app.holder.ValueHolder
import app.lifecycle.DownloadListenerAdapter
import util.FileProviderHelper
import java.io.File

/**
 * describe：the dialog of the update.
 */
class UpdateDialog(context: Context) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: AppUpdateDialogUpdateBinding
    private var downloadManager: DownloadManager? = null
    /**
     * Set only in onDownloadComplete. onClick reads it only once the button tag equals updateTag,
     * and that tag is assigned in the same callback after this field.
     */
    private lateinit var apk: File

    // tag set on the update button once the apk is downloaded and ready to install
    private val updateTag = 69
    /**
     * Pixel width computed in l(), kept through ValueHolder and used only to log a scaled width on
     * each progress update.
     */
    private var progressBarWidth: Long by ValueHolder()

    override fun getImplLayoutId(): Int {
        return R.layout.app_update_dialog_update
    }

    override fun l() {
        super.l()
        binding = AppUpdateDialogUpdateBinding.bind(popupImplView)
        // Starting at 0 sends the first click down the download path rather than the install path.
        // Any value other than updateTag works.
        binding.updates.tag = 0

        downloadManager = DownloadManager.b()
        val sub = downloadManager
        if (sub == null) {
            if (ApiConfig.debug) {
                Log.e(
                    "AppUpdate.".plus(UpdateDialog::class.java.simpleName),
                    "An exception occurred by DownloadManager=null,please check your code!"
                )
            }
            // Returning here leaves no click listeners or download listener attached, so the
            // buttons do nothing.
            return
        }

        binding.updates.setOnClickListener(this)
        binding.updatesIgnore.setOnClickListener(this)
        sub.onDownloadListeners.add(downloadListener)

        sub.dialogButtonTextColor

        // Subtracts 31dp on each side, converted to pixels with rounding. For example, density 2.0
        // gives 62 px per side, so a maxWidth of 1000 yields 876.
        progressBarWidth = maxWidth - (((31 * resources.displayMetrics.density) + 0.5f).toInt() * 2).toLong()
        val widthMsg = progressBarWidth.toString()
        if (ApiConfig.debug) {
            Log.e("AppUpdate.".plus("updateProWidth"), widthMsg)
        }

        if (sub.forcedUpgrade) {
            binding.updatesIgnore.visibility = View.GONE
        } else {
            binding.updatesIgnore.visibility = View.VISIBLE
        }
        binding.updatesVersion.text = sub.apkVersionName.toString()
        binding.updatesDescription.text = sub.apkDescription
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.updates_ignore -> {
                // e() runs only for a non-forced upgrade. A null manager skips it. Button code 1
                // is reported either way.
                if (downloadManager?.forcedUpgrade == false)
                    e()
                downloadManager?.onButtonClickListener?.let {
                    it.onButtonClick(1)
                }
            }
            R.id.updates -> {
                if (binding.updates.tag == updateTag) {
                    context.startActivity(
                        FileProviderHelper.createInstallIntent(context, app.internal.l_2.m!!, apk)
                    )
                    return
                }
                // Swaps in the progress views immediately, before the listener's start() does the
                // same.
                binding.updatesVersion.visibility = View.GONE
                binding.updatesIgnore.visibility = View.GONE
                binding.updates.visibility = View.GONE
                binding.updatesProgress.visibility = View.VISIBLE
                binding.updatesProgressText.visibility = View.VISIBLE
                downloadManager?.onButtonClickListener?.let {
                    it.onButtonClick(0)
                }
                context.startService(Intent(context, DownloadService::class.java))
            }
        }
    }

    /**
     * Reports button code 1 like the ignore button, and removes the listener so the manager stops
     * updating this dialog's views.
     */
    override fun p() {
        downloadManager?.onButtonClickListener?.let {
            it.onButtonClick(1)
        }
        downloadManager?.onDownloadListeners?.remove(downloadListener)
    }

    private val downloadListener = object : DownloadListenerAdapter() {

        override fun start() {
            binding.updatesVersion.visibility = View.GONE
            binding.updatesIgnore.visibility = View.GONE
            binding.updates.visibility = View.GONE
            binding.updatesProgress.visibility = View.VISIBLE
            binding.updatesProgressText.visibility = View.VISIBLE
        }

        @SuppressLint("SetTextI18n")
        override fun onDownloadProgress(max: Int, progress: Int) {
            // When max is -1, the bar is hidden and no division by max takes place.
            if (max != -1) {
                val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
                val currentWidth = progressBarWidth * progress / max
                val progressMsg =
                    "curr== " + curr + " ==currentWidth== " + currentWidth + " ==max==" + max + " ==progress==" + progress
                if (ApiConfig.debug) {
                    Log.e("AppUpdate.".plus("updateProWidth"), progressMsg)
                }
                // Zero progress gets a fixed label and leaves the bar's visibility and values
                // unchanged.
                if (progress == 0) {
                    binding.updatesProgressText.text = "0.0% (0.00M/0.00M)"
                } else {
                    val progress_m = (progress.toFloat() / 1024.0f / 1024.0f).formatMegabytes()
                    val max_m = (max.toFloat() / 1024.0f / 1024.0f).formatMegabytes()
                    // For example, 5242880 of 10485760 bytes displays "50.0% (5.00M/10.00M)". The
                    // comma replacement keeps a dot separator in locales that format decimals with
                    // a comma.
                    val percentage = String.format("%.1f", (progress.toFloat() / max.toFloat()) * 100.toFloat())
                        .replace(",", ".")
                    binding.updatesProgressText.text =
                        "$percentage% ($progress_m" + "M/$max_m" + "M)"

                    binding.updatesProgress.visibility = View.VISIBLE
                    binding.updatesProgress.max = max
                    binding.updatesProgress.progress = progress
                }
            } else {
                binding.updatesProgress.visibility = View.GONE
            }
        }

        override fun onDownloadComplete(apk: File) {
            this@UpdateDialog.apk = apk
            // Assigned after apk is stored, so an install click never reads an uninitialized file.
            binding.updates.tag = updateTag
            // The ignore button reappears unless the upgrade is forced. A null manager counts as
            // not forced.
            if (downloadManager?.forcedUpgrade != true)
                binding.updatesIgnore.visibility = View.VISIBLE
            binding.updates.visibility = View.VISIBLE
        }

        override fun error(t: Throwable) {
        }
    }

    companion object {

        /**
         * Formats with two decimals in the default locale, then forces a dot separator, matching
         * the percentage text above.
         */
        private fun Float.formatMegabytes(): String {
            return String.format("%.2f", this).replace(",", ".")
        }
    }
}
