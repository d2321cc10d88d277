/*
 * Each invoke returns a new observable created without an initial value argument, holding no free
 * prize until set.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0
import live.kotlin.code.entity.BigSpinWinPrizeEntity

// 免费中奖数据
internal object BigSpinViewModelBindFreeWinPrize : Function0<ObservableValue<BigSpinWinPrizeEntity>> {
  override fun invoke(): ObservableValue<BigSpinWinPrizeEntity> {
    return ObservableValue()
  }
}
