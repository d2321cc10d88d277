/*
 * Each invoke returns a new observable Boolean that starts false, as a dismiss flag.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import kotlin.jvm.functions.Function0

// 弹窗消失
internal object BigSpinViewModelBindDialogDismiss : Function0<ObservableValue<Boolean>> {
  override fun invoke(): ObservableValue<Boolean> {
    return ObservableValue(false)
  }
}
