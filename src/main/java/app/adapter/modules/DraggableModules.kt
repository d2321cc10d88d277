/*
 * Wraps the given BaseQuickAdapter in a new BaseDraggableModule and returns it, so every call
 * yields a fresh module tied to that adapter.
 */
package app.adapter.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

/**
 * createDraggableModule 顶层函数
 * Java 调用方式: DraggableModulesKt.createDraggableModule(module, baseQuickAdapter)
 */
fun createDraggableModule(adapter: DraggableModule, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
    return BaseDraggableModule(baseQuickAdapter)
}
