package app.ui

import android.annotation.SuppressLint
import android.content.Context
import com.live.fox.common.CommonApp

/**
 * Reading app before it is assigned throws UninitializedPropertyAccessException.
 */
object AppContextHolder2 {
    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    @get:JvmName("app")
    @set:JvmName("app")
    lateinit var app: Context

    /** The assigned context, or the application context when none was assigned. */
    @JvmStatic
    fun get(): Context = if (::app.isInitialized) app else CommonApp.appContext

    @JvmStatic
    fun getApp(): Context = get()

    @JvmStatic
    fun getContext(): Context = get()
}
