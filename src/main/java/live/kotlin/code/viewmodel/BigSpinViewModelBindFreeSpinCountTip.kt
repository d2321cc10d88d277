/*
 * Each invoke returns a new observable string that starts empty, separate from the coin one.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 免费转盘次数文本
internal object BigSpinViewModelBindFreeSpinCountTip : Function0<ObservableValue<String>> {
  override fun invoke(): ObservableValue<String> {
    return ObservableValue("")
  }
}
