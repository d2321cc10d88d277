/*
 * Each invoke returns a new observable created without an initial value argument, holding no prize
 * until one is set.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity

// 金币中奖数据
internal object BigSpinViewModelBindCoinWinPrize : Function0<ObservableValue<BigSpinCoinWinPrizeEntity>> {
  override fun invoke(): ObservableValue<BigSpinCoinWinPrizeEntity> {
    return ObservableValue()
  }
}
