/*
 * Each invoke returns a new observable string created without an initial value argument.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 转盘说明
internal object BigSpinViewModelBindSpinRule : Function0<ObservableValue<String>> {
  override fun invoke(): ObservableValue<String> {
    return ObservableValue()
  }
}
