/*
 * Each invoke returns a new observable Int starting at 0, the first tab position.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 标签位置
internal object BigSpinViewModelBindTabPos : Function0<ObservableValue<Int>> {
  override fun invoke(): ObservableValue<Int> {
    return ObservableValue(0)
  }
}
