/*
 * Each invoke returns a new observable float that starts at 11.0f, separate per call.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 金币转盘次数文本大小
internal object BigSpinViewModelBindCoinSpinTxtSize : Function0<ObservableValue<Float>> {
  override fun invoke(): ObservableValue<Float> {
    return ObservableValue(11.0f)
  }
}
