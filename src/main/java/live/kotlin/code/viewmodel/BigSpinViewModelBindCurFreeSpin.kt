/*
 * Each invoke returns a new observable seeded with BigSpinEntity.defaultEntity, separate from the
 * coin spin holder.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0
import live.kotlin.code.entity.BigSpinEntity

// 当前免费转盘数据
internal object BigSpinViewModelBindCurFreeSpin : Function0<ObservableValue<BigSpinEntity>> {
  override fun invoke(): ObservableValue<BigSpinEntity> {
    return ObservableValue(BigSpinEntity.defaultEntity)
  }
}
