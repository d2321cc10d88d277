/*
 * Each invoke returns a new observable Boolean starting true, so instances are never shared.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

internal object BigSpinViewModelBindAnimShow : Function0<ObservableValue<Boolean>> {
  override fun invoke(): ObservableValue<Boolean> {
    return ObservableValue(true)
  }
}
