/*
 * Wraps the given BaseQuickAdapter in a new BaseLoadMoreModule and returns it, so every call
 * yields a fresh module tied to that adapter.
 */
package app.adapter.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * createLoadMoreModule 顶层函数
 * Java 调用方式: LoadMoreModulesKt.createLoadMoreModule(module, baseQuickAdapter)
 */
fun createLoadMoreModule(adapter: LoadMoreModule, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
    return BaseLoadMoreModule(baseQuickAdapter)
}
