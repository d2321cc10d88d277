/*
 * Each invoke returns a new observable list created without an initial value argument, empty of
 * data until set.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0
import live.kotlin.code.entity.BigSpinEntity

// 免费转盘数据
internal object BigSpinViewModelBindFreeSpinData : Function0<ObservableValue<List<BigSpinEntity>>> {
  override fun invoke(): ObservableValue<List<BigSpinEntity>> {
    return ObservableValue()
  }
}
