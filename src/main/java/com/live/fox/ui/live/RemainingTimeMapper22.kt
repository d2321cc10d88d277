/*
 * Maps elapsed ticks to remaining time: endTime 60, elapsed 15 gives 45.
 */
package com.live.fox.ui.live

/**
 * 倒计时映射函数
 */
class RemainingTimeMapper22(
    private val endTime: Long
) : (Long) -> Long {
    override fun invoke(elapsed: Long): Long = endTime - elapsed
}
