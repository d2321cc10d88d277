/*
 * Each invoke returns a new observable that starts true, opposite the one-tab flag's start.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 显示两个标签
internal object BigSpinViewModelBindShowTwoTab : Function0<ObservableValue<Boolean>> {
  override fun invoke(): ObservableValue<Boolean> {
    return ObservableValue(true)
  }
}
