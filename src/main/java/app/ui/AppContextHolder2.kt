package app.ui

import android.annotation.SuppressLint
import android.content.Context

/**
 * Reading app before it is assigned throws UninitializedPropertyAccessException.
 */
object AppContextHolder2 {
    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    lateinit var app: Context
}
