package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.k0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.n_2
import androidx.lifecycle.r_2
import com.bumptech.glide.Glide
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.live.fox.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import c8.ObservableValue
import a4.AppContextHolder2
import e4.ResourceUtils
import e4.throttleClick
import java.lang.ref.WeakReference
import w2.t_2

fun SmartRefreshLayout.bindRefreshListeners(
    refreshListener: mb.f_2?,
    loadMoreListener: mb.e_2?
) {
    // Null listeners leave the current ones in place.
    refreshListener?.let { b0 = it }
    loadMoreListener?.let {
        c0 = it
        // 未手动设置时开启加载更多
        C = C || !V
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(
    url: String?,
    loadingResId: Int?,
    errorResId: Int?
) {
    // The size is cached in view tags so later binds skip the layout wait.
    if (!url.isNullOrEmpty()) {
        // 清除该 View 上之前的加载请求
        try {
            (this.tag as? e3.g_2)?.clear()
        } catch (e: Exception) {
        }
        val wight = this.getTag(R.id.bind_view_wight) as? Int ?: 0
        val height = this.getTag(R.id.bind_view_height) as? Int ?: 0
        // 只有当尺寸>0时，每次都优先使用
        if (wight != 0 && height != 0) {
            loadImageWithOptions(
                imageView = this,
                placeholderRes = loadingResId,
                url = url,
                errorRes = null,
                uri = null,
                radius = errorResId,
                thumbnail = null,
                lifecycleOwner = null,
                readyCallback = null
            )
        } else {
            // Measured size is trusted only when the view is attached and no layout is pending;
            // otherwise loading waits for the next layout pass.
            if (k0_2.g_2.c(this) && !isLayoutRequested) {
                this.setTag(R.id.bind_view_wight, this.measuredWidth)
                this.setTag(R.id.bind_view_height, this.measuredHeight)
                if (measuredWidth > 0 && measuredHeight > 0) {
                    loadImageWithOptions(
                        imageView = this,
                        placeholderRes = loadingResId,
                        url = url,
                        errorRes = null,
                        uri = null,
                        radius = errorResId,
                        thumbnail = null,
                        lifecycleOwner = null,
                        readyCallback = null
                    )
                } else {
                    loadImageWithOptions(
                        imageView = this,
                        placeholderRes = loadingResId,
                        url = url,
                        errorRes = null,
                        uri = null,
                        radius = errorResId,
                        thumbnail = null,
                        lifecycleOwner = null,
                        readyCallback = null
                    )
                }
            } else {
                // The listener removes itself after the first layout, so it loads once.
                addOnLayoutChangeListener(ImageLayoutChangeListener(this, loadingResId, url, errorResId))
            }
        }
    } else {
        // 对 url 为空时，若 loadingResId > 0 则兜底加载 loadingResId
        if (loadingResId != null && loadingResId > 0) setImageResource(loadingResId)
    }
}

fun SmartRefreshLayout.bindRefreshState(
    resetNoMoreData: r_2<Boolean>?,
    stopLoadMore: ObservableValue<Boolean?>?,
    stopRefresh: ObservableValue<Boolean?>?,
    enableLoadMore: r_2<Boolean>?
) {

    resetNoMoreData?.let {
        // Null values count as false.
        r(it.d() ?: false)
    }

    stopLoadMore?.let {
        s(it.d() ?: false)
    }

    val duration = f

    if (stopRefresh != null && stopRefresh.d() != null) {
        if (stopRefresh.d() == false) {
            // Finishes the refresh after whatever is left of 300 ms since it started, clamped to
            // 0..300; e.g. 120 ms elapsed gives a 180 ms delay, packed into the upper 16 bits.
            k(
                Math.min(Math.max(0, 300 - (System.currentTimeMillis() - t1).toInt()), 300) shl 16,
                true,
                false
            )
        } else {
            // Waits 400 ms before auto-refreshing unless w1 is set.
            val delay = if (w1) 0 else 400
            val dragRate = (p0 + r0) / 2.0f
            // Starts only from the idle state and when refresh is allowed.
            if (r1 == RefreshState.None && m(B)) {
                val runnable = jb.b_2(this, dragRate, duration)
                setViceState(RefreshState.Refreshing)
                if (delay > 0) {
                    p1.postDelayed(runnable, delay.toLong())
                } else {
                    runnable.run()
                }
            }
        }
        // Cleared to null so the same command is not replayed on the next bind.
        stopRefresh.k(null)
    }

    if (enableLoadMore != null && enableLoadMore.d() != null) {
        if (enableLoadMore.d() == false) {
            j(
                Math.min(Math.max(0, 300 - (System.currentTimeMillis() - t1).toInt()), 300) shl 16,
                false
            )
        } else {
            val dragRate = (q0 + s0) / 2.0f
            if (r1 == RefreshState.None && m(C) && !T) {
                val runnable = jb.c_2(this, dragRate, duration)
                setViceState(RefreshState.Loading)
                runnable.run()
            }
        }
        // Cleared to null so the same command is not replayed on the next bind.
        enableLoadMore.k(null)
    }

}

/**
 * Status 1 shows loading, 2 and 3 show the empty page, anything else (including null) shows
 * content.
 */
fun StateLayout.applyStateLayoutStatus(status: Int?) {
    when (status) {
        1 -> StateLayout.g(this, null, 7)
        2 -> h(Status.EMPTY, null)
        3 -> h(Status.EMPTY, null)
        else -> {
            h(Status.CONTENT, null)
            d = true
        }
    }
}

// 粗体设置
fun TextView.setBoldText(isBold: Boolean?) {
    // Null leaves the current typeface unchanged.
    isBold?.let { typeface = Typeface.defaultFromStyle(if (it) Typeface.BOLD else Typeface.NORMAL) }
}

fun View.setSelectedState(selected: Boolean?) {
    selected?.let { isSelected = it }
}

fun View.setVisibleState(visible: Boolean?) {
    // false means GONE, not INVISIBLE, so the view takes no space.
    visible?.let { visibility = if (it) View.VISIBLE else View.GONE }
}

/**
 * Any exception thrown while building the request is swallowed and nothing is loaded.
 */
@SuppressLint("CheckResult")
fun loadImageWithOptions(
    imageView: ImageView,
    placeholderRes: Int?,
    url: String?,
    errorRes: Int?,
    uri: Uri?,
    radius: Int?,
    thumbnail: Float?,
    lifecycleOwner: n_2?,
    readyCallback: ImageReadyCallback?
) {
    try {
        // 构建图片加载选项
        val requestOptions = e3.e_2()
            .g(ResourceUtils.getDrawable(errorRes))
            .l(ResourceUtils.getDrawable(errorRes))
            .apply {
                // 设置圆角
                if ((radius ?: 0) > 0) {
                    // The radius is given in dp and turned into px with rounding; e.g. 8 dp at
                    // density 2.75 gives 22 px.
                    w(
                        t_2(
                            ((radius ?: 0) * AppContextHolder2.getApp().resources.displayMetrics.density + 0.5f).toInt()
                        ),
                        true
                    )
                }
            }

        // An activity passed as lifecycleOwner is used as the context; otherwise the view's own
        // context is used.
        val context = if (lifecycleOwner is FragmentActivity) lifecycleOwner else imageView.context
        context?.let { ctx ->
            imageView.setTag(R.id.imageloader_uri, url)

            val glide = when (lifecycleOwner) {
                is Fragment -> Glide.with(lifecycleOwner)
                else -> Glide.b(ctx).b(ctx)
            }

            // 仅当没有资源地址时才加载占位图
            val requestBuilder = when {
                (placeholderRes != null && placeholderRes != 0) && url.isNullOrEmpty() && uri == null -> {
                    val builder = glide.asDrawable()
                    builder.B(builder.I(placeholderRes))
                        .A(requestOptions)
                }
                !url.isNullOrEmpty() -> {
                    glide.asDrawable()
                        .I(url)
                        .A(requestOptions)
                }
                uri != null -> {
                    val builder = glide.asDrawable()
                    val uriBuilder = builder.I(uri)
                    (if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) builder.B(uriBuilder) else uriBuilder)
                        .A(requestOptions)
                }
                else -> null
            }

            when (readyCallback != null) {
                true -> {
                    // 外部需要监听图片加载完成
                    val weakImageView = WeakReference(imageView)
                    val weakCallback = WeakReference(readyCallback)
                    requestBuilder?.G(
                        ImageLoadTarget(weakImageView, weakCallback),
                        requestBuilder
                    )
                }

                else -> {
                    requestBuilder?.into(imageView)
                }
            }
        }
    } catch (e: Exception) {
    }
}

// 防止快速点击
fun View.setThrottledClickListener(listener: View.OnClickListener?) {
    // A null listener sets no handler.
    listener?.let {
        throttleClick {
            it.onClick(this)
        }
    }
}
