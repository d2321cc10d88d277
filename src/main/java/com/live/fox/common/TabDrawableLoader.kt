/*
 * Function object that loads a tab's Drawable through DrawableLoadTask on a new single-thread
 * executor. It passes the result, or null when the task fails with an IOException, to the given
 * ContinuationResumer. The calling thread blocks in get() until the task ends.
 */
package com.live.fox.common

import android.graphics.drawable.Drawable
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.sync.ContinuationResumer
import app.bootstrap.DrawableLoadTask
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

internal class TabDrawableLoader(private val tab: TabBean) : (ContinuationResumer<Drawable?>) -> Unit {
    override fun invoke(cont: ContinuationResumer<Drawable?>) {
        val executor = Executors.newSingleThreadExecutor()
        try {
            val task = DrawableLoadTask(tab, 3)
            cont.resume(executor.submit(task).get() as Drawable?)
        } catch (e: ExecutionException) {
            // The task's IOException arrives wrapped in the ExecutionException.
            if (e.cause !is IOException) throw e
            // Any other cause rethrows above without resuming cont.
            cont.resume(null)
        } finally {
            // A new executor is created on every call, so it is shut down on every path to release
            // its thread.
            executor.shutdown()
        }
    }
}
