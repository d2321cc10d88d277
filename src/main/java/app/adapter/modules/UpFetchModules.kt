/*
 * Wraps the given BaseQuickAdapter in a new BaseUpFetchModule and returns it, so every call yields
 * a fresh module tied to that adapter.
 */
package app.adapter.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

/**
 * createUpFetchModule 顶层函数
 * Java 调用方式: UpFetchModulesKt.createUpFetchModule(module, baseQuickAdapter)
 */
fun createUpFetchModule(adapter: UpFetchModule, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule {
    return BaseUpFetchModule(baseQuickAdapter)
}
