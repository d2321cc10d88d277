package com.live.fox.common

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bootstrap.DrawableLoadTask
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.ui.AuthActivity
import com.live.fox.ui.dialog.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppRequest

/**
 * Main screen base with four server-defined bottom tabs (see initTable, InitTableCoroutine.kt), the start-up dialog queue
 * (notice, first deposit) and the go-live checks. Subclasses switch the tab content.
 */
abstract class CommonMain : AppCompatActivity() {

    /** Two slots (notice/web page, popup); shows once both are filled or released. */
    class MainDialogQueue(host: AppCompatActivity) : DialogQueue() {
        init {
            // Slot 0 holds the notice or web page and slot 1 the popup; both arrays must match
            // this size of 2.
            dialogs = arrayOfNulls(2)
            tags = arrayOfNulls(2)
            activity = host
        }

        /** A slot that stays empty; the queue starts once both slots are settled. */
        fun release() {
            // count is shared with the filled slots. showNext runs only on the step that reaches
            // exactly 2, so a third release does not show anything again.
            if (++count == 2) showNext()
        }
    }

    var dialogQueue: MainDialogQueue? = null
    val tabList = ArrayList<Any>()
    var tabButton1: RadioButton? = null
    var tabButton2: RadioButton? = null
    var tabButton3: RadioButton? = null
    var tabButton4: RadioButton? = null
    private var toast: CustomToast? = null

    val activity: Activity
        get() = this

    /** Shows the content of the tab with [code]; [checkedId] is the tab button. */
    abstract fun selectTab(checkedId: Int, code: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before loadNotice's NoticeCallback queues into it.
        dialogQueue = MainDialogQueue(this)
    }

    /** Binds the four tab buttons of [group] and fills them from the server tab list. */
    fun setupTabs(group: RadioGroup, one: RadioButton, two: RadioButton, three: RadioButton, four: RadioButton) {
        tabButton1 = one
        tabButton2 = two
        tabButton3 = three
        tabButton4 = four
        group.setOnCheckedChangeListener(MultiRadioCheckListener(this, MultiRadioCheckListener.MAIN_TAB))
        // Runs in lifecycleScope, so loading the tabs stops when the activity is destroyed.
        lifecycleScope.launch { initTable() }
    }

    /** Asks the server for the start-up notice; NoticeCallback queues what it returns. */
    fun loadNotice() {
        AppRequest.Holder.INSTANCE.getAppNotice(NoticeCallback(this))
    }

    suspend fun loadTabIcon(tab: TabBean): Drawable? = withContext(Dispatchers.IO) {
        // Any exception gives a null icon, so one bad icon does not stop the other tabs from
        // loading.
        try {
            DrawableLoadTask(tab, 3).call() as Drawable?
        } catch (e: Exception) {
            null
        }
    }

    fun showToastTip(success: Boolean, message: String?) {
        // The previous toast is cancelled first, so an empty message just clears what is showing.
        toast?.cancel()
        if (message.isNullOrEmpty()) return
        val builder = CustomToast.Builder(this)
        builder.message = message
        builder.success = success
        toast = builder.createToast(Toast.LENGTH_SHORT)
        toast?.show()
    }

    /** Opens the anchor certification screen. */
    fun openCertification() {
        startActivity(Intent(this, AuthActivity::class.java))
    }

    companion object {
        /** Start state of the main screen: 0 until the start-up dialogs were handled. */
        @JvmField
        var state = 0
    }
}
