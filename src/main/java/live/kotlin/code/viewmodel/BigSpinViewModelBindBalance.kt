/*
 * Each invoke returns a new observable string whose placeholder value is "-" until replaced.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

internal object BigSpinViewModelBindBalance : Function0<ObservableValue<String>> {
  override fun invoke(): ObservableValue<String> {
    return ObservableValue("-")
  }
}
