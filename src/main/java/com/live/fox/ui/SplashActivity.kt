/*
 * Start-up waits for three conditions that can arrive in any order. The first is
 * LaunchManager.ready (the remote config). The second is the tab config: an answer, or tabs
 * already held in CommonApp.tabInfos. The third is loader.canProceed, which skipSplash sets. Each
 * callback runs the start check again. started makes sure only one start method opens a screen and
 * finishes the splash.
 */
package com.live.fox.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback.CallbackDispatcher
import app.startup.SplashConfigLoader
import app.ui.click.ClickDispatcher
import com.bumptech.glide.Glide
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.manager.LaunchManager
import live.kotlin.code.ui.main.CommonMainNew
import splash.TabInfoHandler
import util.AppUtils

/**
 * Launcher: loads the remote config through [SplashConfigLoader], shows the open-screen ad when the
 * config has one, then opens the main screen once the config and the tab config are in.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * This is the process-wide LaunchManager. onCreate resets ready so that a value left from an
     * earlier splash in the same process is not reused.
     */
    val configLoader: LaunchManager = LaunchManager.INSTANCE
    lateinit var loader: SplashConfigLoader
    var countDownTimer: CountDownTimer? = null
    private var tabsAnswered = false
    private var started = false
    /**
     * These fields keep a link request that arrived before the tab config, so onTabInfoReady can
     * replay it.
     */
    private var linkPending = false
    private var pendingLink: String? = null
    private var pendingLinkExtra: String? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CommonApp.withLanguage(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<View>(R.id.tv_skip).setOnClickListener(ClickDispatcher(this, 9))
        configLoader.ready = false
        // The listener is registered before loading starts, so LaunchManager.onConfigReady can
        // reach this screen.
        configLoader.listener = CallbackDispatcher(this, 0)
        loader = SplashConfigLoader(this)
        loader.checkEmulatorAndMaintenance()
    }

    fun loadTabInfo() {
        loader.requestTableInfo(TabInfoHandler(this))
    }

    fun onTabInfoReady() {
        tabsAnswered = true
        // If the config is not ready yet, nothing happens here; the config listener runs the start
        // check later.
        if (configLoader.ready) {
            // A queued link is replayed through startWithLink, so the link opens right after the
            // main screen starts.
            if (linkPending && !started) startWithLink(pendingLink, pendingLinkExtra) else startNormally()
        }
    }

    fun showOpenScreen(screen: String?, url: String?) {
        Glide.with(this).load(screen).into(findViewById<ImageView>(R.id.iv_splash))
        val skip = findViewById<TextView>(R.id.tv_skip)
        skip.visibility = View.VISIBLE
        // The timer runs 5 s and ticks every second. The label shows millisUntilFinished / 1000 +
        // 1, so 4300 ms shows 5 and 300 ms shows 1; it counts 5 down to 1, not 4 down to 0.
        countDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                skip.text = getString(R.string.splash_skip, (millisUntilFinished / 1000L + 1).toInt())
            }

            override fun onFinish() {
                skipSplash()
            }
        }.start()
    }

    /** Ends the open-screen ad; the app goes on once the config is ready. */
    fun skipSplash() {
        loader.canProceed = true
        // If the config is not ready yet, this only sets the flag; LaunchManager.onConfigReady
        // calls the listener later.
        if (configLoader.ready) configLoader.listener?.onFinish()
    }

    fun startNormally() {
        // The tab config may still be on its way; its answer calls back here.
        if (!tabsAnswered && CommonApp.tabInfos.isEmpty()) return
        // canProceed stays false while the ad is running. started stops a second callback from
        // opening the main screen again.
        if (!loader.canProceed || started) return
        started = true
        CommonMainNew.start(this)
        finish()
    }

    fun startWithLink(link: String?, linkExtra: String?) {
        // The link is stored before the start attempt. If the tabs are not in yet, onTabInfoReady
        // calls this method again with the same values.
        linkPending = true
        pendingLink = link
        pendingLinkExtra = linkExtra
        startNormally()
        // The link opens only when this call actually started the main screen; otherwise it waits
        // for the replay.
        if (started) AppUtils.openUrl(this, link)
    }

    fun startWithLaunchParams() {
        // Unlike startNormally, this start does not wait for the tab config.
        if (!loader.canProceed || started) return
        started = true
        val intent = Intent(this, MainActivity::class.java)
        for ((key, value) in CommonApp.launchParams) intent.putExtra(key, value)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Cancelling the timer stops a late onFinish from calling skipSplash after the screen is
        // gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
