/*
 * Each invoke returns a new observable string that starts empty, with no instance shared.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 金币转盘次数文本
internal object BigSpinViewModelBindCoinSpinCountTip : Function0<ObservableValue<String>> {
  override fun invoke(): ObservableValue<String> {
    return ObservableValue("")
  }
}
