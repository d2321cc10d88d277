/*
 * Defers a fragment's setup until it is both resumed and visible, then runs initLazyView and
 * initLazyData once. Visibility comes from setUserVisibleHint when that has been called
 * (ViewPager) and otherwise from the hidden state. The flags reset in onDestroyView, so a
 * recreated view loads again, and initView and initData are made final and empty, so subclasses
 * put their setup in the lazy methods instead.
 */
package live.kotlin.code.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * 懒加载Fragment
 */
abstract class BaseLazyFragment<B : ViewDataBinding>(contentLayoutId: Int = 0) : BaseFragment<B>(contentLayoutId) {
    /**
     * Public, so subclasses can read it or reset it to force another lazy load.
     */
    var isLoadOver = false
    private var isVisibleToUser = false
    private var isCallUserVisibleHint = false
    private var isCallResume = false

    /**
     * 判断懒加载条件
     */
    private fun judgeLazyInit() {
        // All three conditions must hold; for example, a fragment resumed while hidden waits until
        // onHiddenChanged(false) makes it visible.
        if (!isLoadOver && isVisibleToUser && isCallResume) {
            lazyInit()
            isLoadOver = true
        }
    }

    /**
     * 懒加载初始化
     */
    private fun lazyInit() {
        initLazyView()
        initLazyData()
    }

    /**
     * 初始化布局
     */
    abstract fun initLazyView()

    /**
     * 初始化数据
     */
    abstract fun initLazyData()

    /**
     * 显示隐藏 Fragment 回调
     * @param hidden Boolean
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        judgeLazyInit()
    }

    /**
     * ViewPager + Fragment
     * 对用户是否可见
     * @param isVisibleToUser Boolean
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        // Once a hint has been received, onResume no longer takes visibility from isHidden.
        isCallUserVisibleHint = true
        judgeLazyInit()
    }

    override fun onResume() {
        super.onResume()
        isCallResume = true
        // Without a ViewPager hint, visibility falls back to whether the fragment is hidden.
        if (!isCallUserVisibleHint) {
            isVisibleToUser = !isHidden
        }
        judgeLazyInit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 显示Fragment（不要乱动）
     */
    open fun onShow() {

    }

    /**
     * 隐藏Fragment（不要乱动）
     */
    open fun onHide() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All flags are cleared with the view, so the next view creation triggers the lazy load
        // again.
        isLoadOver = false
        isVisibleToUser = false
        isCallUserVisibleHint = false
        isCallResume = false
    }

    /**
     * 禁用 initView
     */
    final override fun initView() {

    }

    /**
     * 禁用 initData
     */
    final override fun initData() {

    }
}
