/*
 * Shows rules HTML in a WebView inside a queued full-screen dialog, closed by its icon or by a tap
 * outside. The HTML arrives through the constructor property. onCreateView loads it into the
 * WebView and keeps that WebView in a field so onDestroy can destroy it. onResume centers the
 * window, makes it full screen and transparent, and dims behind it at 0.4.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.live.fox.R
import com.live.fox.common.QueueDialogFragment
import me.jessyan.autosize.internal.CancelAdapt

class RulesWebDialog(private val html:String?): QueueDialogFragment(),CancelAdapt {

    /**
     * The WebView stays null until onCreateView runs, so the safe calls below and in onDestroy
     * tolerate a view that was never created.
     */
    private var webView:WebView? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val it = super.onCreateDialog(savedInstanceState)
        it.setCanceledOnTouchOutside(true)
        return it
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_big_spin_rules, container, false)
        root.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
        webView = root.findViewById<WebView>(R.id.webView)
        webView?.settings?.defaultTextEncodingName = "UTF-8"
        webView?.isVerticalScrollBarEnabled = false
        webView?.isHorizontalScrollBarEnabled = false
        // The string is loaded as UTF-8 HTML with a null base URL, so relative links in it have no
        // real origin to resolve against.
        webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

        webView?.run {
            settings?.apply {
                javaScriptEnabled = true                  // 启用js脚本
                useWideViewPort = true                    // 调整到适合webview的大小
                loadWithOverviewMode = true               // 初始加载时完全缩小显示
                setSupportZoom(false)                     // 禁用缩放
                builtInZoomControls = false               // 禁用内置缩放控件
                displayZoomControls = false               // 禁用缩放控件
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 适应屏幕排版
                // A textZoom of 200 renders text at twice the default size.
                textZoom = 200                            // 调整文字大小（也可用百分比）
            }
        }

        return root
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources along with the
        // fragment.
        webView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the fragment has no dialog or window when it resumes.
        dialog!!.window!!.let { window->
            window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setDimAmount(0.4f)
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation)
                // Writing the attributes back is what applies the new width and height.
                window.attributes = this
            }
        }
    }
}
