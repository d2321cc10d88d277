package com.live.fox.common

import android.graphics.drawable.Drawable
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.sync.ContinuationResumer
import app.bootstrap.DrawableLoadTask
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Loads a tab icon, resolving null when the load throws IOException.
 */
internal class TabDrawableLoader(private val tab: TabBean) : (ContinuationResumer<Drawable?>) -> Unit {
    override fun invoke(cont: ContinuationResumer<Drawable?>) {
        try {
            val task = DrawableLoadTask(tab, 3)
            val executor = Executors.newSingleThreadExecutor()
            // get() blocks the calling thread until the task finishes.
            cont.resume(executor.submit(task).get() as Drawable?)
        } catch (e: IOException) {
            cont.resume(null)
        }
    }
}
