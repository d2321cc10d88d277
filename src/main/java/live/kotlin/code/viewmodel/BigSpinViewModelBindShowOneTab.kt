/*
 * Each invoke returns a new observable that starts false, while the two-tab flag starts true.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 显示一个标签
internal object BigSpinViewModelBindShowOneTab : Function0<ObservableValue<Boolean>> {
  override fun invoke(): ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
