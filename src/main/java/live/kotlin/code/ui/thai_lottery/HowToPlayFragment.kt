/*
 * Shows a dialog that renders the game's play description as HTML in a WebView, with the game
 * title in a header and a back image that closes the dialog.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import base.BaseDialog
import com.live.fox.R
import com.live.fox.data.entity.response.LiveGame

class HowToPlayFragment(
    val game: LiveGame
) : BaseDialog(R.layout.fragment_how_to_play) {
    companion object {
        const val defaultType = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.how_to_play_back).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.how_to_play_title).text = game.chinese
        val webView = view.findViewById<WebView>(R.id.how_to_play_web)
        // A null base URL and a null history URL load the HTML string directly, and the MIME type
        // names the charset so non-ASCII text decodes as UTF-8.
        webView.loadDataWithBaseURL(
            null,
            game.playMethod,
            @Suppress("SpellCheckingInspection") "text/html;charset=utf-8",
            "utf-8",
            null
        )
        val mWebSettings = webView.settings
        mWebSettings.javaScriptEnabled = true
        // Wide viewport plus overview mode scale the page to the WebView's width; text is then
        // drawn at 120 percent, with zooming turned off.
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.setSupportZoom(false)
        mWebSettings.builtInZoomControls = false
        mWebSettings.displayZoomControls = false
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebSettings.textZoom = 120
    }
}
