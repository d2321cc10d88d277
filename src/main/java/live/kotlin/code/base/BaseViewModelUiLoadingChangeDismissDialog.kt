/*
 * Factory that creates a new Boolean FunctionAdapter on every invocation.
 */
package live.kotlin.code.base

import livedata.FunctionAdapter

internal object BaseViewModelUiLoadingChangeDismissDialog : () -> FunctionAdapter<Boolean> {
    override fun invoke() = FunctionAdapter<Boolean>()
}
