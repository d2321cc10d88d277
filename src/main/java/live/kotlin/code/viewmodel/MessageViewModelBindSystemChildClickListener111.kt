/*
 * Suspends for 500 ms, then switches to the main dispatcher and re-posts the system message list;
 * the caller must run it inside a coroutine.
 */
package live.kotlin.code.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 系统消息 子item 点击监听
 */
suspend fun MessageViewModel.bindSystemChildClickListener() {
    delay(500)
    withContext(Dispatchers.Main){
        // 重新赋值同一数据，通知观察者刷新列表
        bindSystemData.value = bindSystemData.value
    }
}
