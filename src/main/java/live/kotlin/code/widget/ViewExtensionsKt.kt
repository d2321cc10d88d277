/*
 * Binding helpers for views: refresh-layout wiring, state-layout status mapping, Glide image
 * loading, null-tolerant bold, selected and visible setters, and a throttled click wrapper. Images
 * flow from loadImage through cached size tags or ImageLayoutChangeListener into
 * loadImageWithOptions. That function builds RequestOptions, picks one source (placeholder, url or
 * uri), and loads into the ImageView, or into an ImageLoadTarget when a ready callback is given.
 * The bind_view_wight and bind_view_height tags are shared with ImageLayoutChangeListener as a
 * cache of the measured size.
 */
@file:JvmName("ViewExtensionsKt")

package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.live.fox.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import livedata.ObservableValue
import app.ui.AppContextHolder2
import e4.ResourceUtils
import e4.throttleClick
import java.lang.ref.WeakReference

fun SmartRefreshLayout.bindRefreshListeners(
    refreshListener: OnRefreshListener?,
    loadMoreListener: OnLoadMoreListener?
) {
    // A null listener leaves whatever listener is already set in place.
    refreshListener?.let { setOnRefreshListener(it) }
    loadMoreListener?.let {
        // 未手动设置时开启加载更多
        setOnLoadMoreListener(it)
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(
    url: String?,
    loadingResId: Int?,
    errorResId: Int?
) {
    if (!url.isNullOrEmpty()) {
        // 清除该 View 上之前的加载请求
        try {
            (this.tag as? Request)?.clear()
        } catch (e: Exception) {
        }
        // A missing, non-Int or zero tag counts as unknown size and sends the call to the layout
        // check.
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
            // A laid-out view with no pending layout has a final measured size, so it is cached
            // now (zero included) and the load starts at once.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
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
                // Otherwise the load waits for the next layout. Each call made before then adds
                // its own listener, and each listener removes itself after one load.
                addOnLayoutChangeListener(ImageLayoutChangeListener(this, loadingResId, url, errorResId))
            }
        }
    } else {
        // 对 url 为空时，若 loadingResId > 0 则兜底加载 loadingResId
        if (loadingResId != null && loadingResId > 0) setImageResource(loadingResId)
    }
}

fun SmartRefreshLayout.bindRefreshState(
    resetNoMoreData: MutableLiveData<Boolean>?,
    stopLoadMore: ObservableValue<Boolean?>?,
    stopRefresh: ObservableValue<Boolean?>?,
    enableLoadMore: MutableLiveData<Boolean>?
) {

    resetNoMoreData?.let {
        setEnableLoadMore(it.value ?: false)
    }

    stopLoadMore?.let {
        setEnableRefresh(it.d() ?: false)
    }

    // Runs only when stopRefresh is non-null and d() returns non-null; k(null) is called after
    // either branch.
    if (stopRefresh != null && stopRefresh.d() != null) {
        if (stopRefresh.d() == false) {
            // Finishes the refresh after whatever is left of 300 ms since it started, clamped to
            // 0..300.
            finishRefresh()
        } else {
            // Starts only from the idle state and when refresh is allowed; waits 400 ms while the
            // layout is not attached yet.
            autoRefresh()
        }
        stopRefresh.k(null)
    }

    // Acts as a one-shot command: false finishes load-more and true starts one. Resetting value to
    // null makes later calls skip this block until a new value is set.
    if (enableLoadMore != null && enableLoadMore.value != null) {
        if (enableLoadMore.value == false) {
            finishLoadMore()
        } else {
            autoLoadMore()
        }
        enableLoadMore.value = null
    }

}

fun StateLayout.applyStateLayoutStatus(status: Int?) {
    // Status 1 calls StateLayout.g(this, null, 7), and 2 and 3 both pass Status.EMPTY. Null and
    // every other value pass Status.CONTENT and then set d to true.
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
    // Null leaves the typeface unchanged; otherwise the default family replaces any custom font.
    isBold?.let { typeface = Typeface.defaultFromStyle(if (it) Typeface.BOLD else Typeface.NORMAL) }
}

fun View.setSelectedState(selected: Boolean?) {
    selected?.let { isSelected = it }
}

fun View.setVisibleState(visible: Boolean?) {
    // Null leaves visibility unchanged; false gives GONE, so the view also gives up its layout
    // space.
    visible?.let { visibility = if (it) View.VISIBLE else View.GONE }
}

@SuppressLint("CheckResult")
fun loadImageWithOptions(
    imageView: ImageView,
    placeholderRes: Int?,
    url: String?,
    errorRes: Int?,
    uri: Uri?,
    radius: Int?,
    thumbnail: Float?,
    lifecycleOwner: LifecycleOwner?,
    readyCallback: ImageReadyCallback?
) {
    // Any exception while building options or starting the request is caught and ignored, and the
    // call just returns.
    try {
        // 构建图片加载选项
        val requestOptions = RequestOptions()
            .error(ResourceUtils.getDrawable(errorRes))
            .placeholder(ResourceUtils.getDrawable(errorRes))
            .apply {
                // 设置圆角
                if ((radius ?: 0) > 0) {
                    // radius is in dp and is converted to px with rounding. Radius 8 at density
                    // 2.75 gives 8 × 2.75 + 0.5 = 22.5, truncated to 22 px. A null or non-positive
                    // radius adds no corners.
                    transform(
                        RoundedCorners(
                            ((radius ?: 0) * AppContextHolder2.getApp().resources.displayMetrics.density + 0.5f).toInt()
                        )
                    )
                }
            }

        // A FragmentActivity owner serves as the context; any other owner, or none, falls back to
        // imageView.context.
        val context = if (lifecycleOwner is FragmentActivity) lifecycleOwner else imageView.context
        context?.let { ctx ->
            imageView.setTag(R.id.imageloader_uri, url)

            // Glide.with(Fragment) ties the request to that fragment's lifecycle; otherwise it
            // follows ctx.
            val glide = when (lifecycleOwner) {
                is Fragment -> Glide.with(lifecycleOwner)
                else -> Glide.with(ctx)
            }

            // 仅当没有资源地址时才加载占位图
            val requestBuilder = when {
                (placeholderRes != null && placeholderRes != 0) && url.isNullOrEmpty() && uri == null -> {
                    glide.asDrawable()
                        .load(placeholderRes)
                        .apply(requestOptions)
                }
                // A non-empty url wins over uri when both are given.
                !url.isNullOrEmpty() -> {
                    glide.asDrawable()
                        .load(url)
                        .apply(requestOptions)
                }
                // With no source at all, requestBuilder is null, the into calls below are skipped,
                // and the view keeps its drawable.
                uri != null -> {
                    // load(Uri) applies the resource theme and signature itself for android.resource
                    // URIs.
                    glide.asDrawable()
                        .load(uri)
                        .apply(requestOptions)
                }
                else -> null
            }

            when (readyCallback != null) {
                true -> {
                    // 外部需要监听图片加载完成
                    val weakImageView = WeakReference(imageView)
                    val weakCallback = WeakReference(readyCallback)
                    requestBuilder?.into(
                        ImageLoadTarget(weakImageView, weakCallback)
                    )
                }

                else -> {
                    // Loading into the ImageView lets Glide size the request to the view and
                    // replace any earlier Glide request on it.
                    requestBuilder?.into(imageView)
                }
            }
        }
    } catch (e: Exception) {
    }
}

// 防止快速点击
fun View.setThrottledClickListener(listener: View.OnClickListener?) {
    // A null listener installs nothing and leaves any existing click handler; otherwise
    // listener.onClick receives this view.
    listener?.let {
        throttleClick {
            it.onClick(this)
        }
    }
}
