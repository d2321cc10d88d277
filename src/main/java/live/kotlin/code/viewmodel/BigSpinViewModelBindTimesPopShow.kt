/*
 * Each invoke returns a new observable Boolean that starts false, so the popup begins hidden.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 抽奖次数弹窗显示隐藏
internal object BigSpinViewModelBindTimesPopShow : Function0<ObservableValue<Boolean>> {
  override fun invoke(): ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
