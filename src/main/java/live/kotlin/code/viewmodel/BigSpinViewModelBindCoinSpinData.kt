/*
 * Each invoke returns a new observable created without an initial value argument, so no coin data
 * exists until set.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0
import live.kotlin.code.entity.BigSpinCoinEntity

// 金币转盘数据
internal object BigSpinViewModelBindCoinSpinData : Function0<ObservableValue<BigSpinCoinEntity>> {
  override fun invoke(): ObservableValue<BigSpinCoinEntity> {
    return ObservableValue()
  }
}
