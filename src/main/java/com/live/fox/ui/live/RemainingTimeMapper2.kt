/*
 * Maps elapsed ticks to remaining time: endTime 10, elapsed 3 gives 7.
 */
package com.live.fox.ui.live

/**
 * 倒计时映射函数
 */
class RemainingTimeMapper2(
    private val endTime: Long
) : (Long) -> Long {
    override fun invoke(elapsed: Long): Long = endTime - elapsed
}
