/*
 * Each invoke returns a new observable float that starts at 11.0f, matching the coin one.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 免费转盘次数文本大小
internal object BigSpinViewModelBindFreeSpinTxtSize : Function0<ObservableValue<Float>> {
  override fun invoke(): ObservableValue<Float> {
    return ObservableValue(11.0f)
  }
}
