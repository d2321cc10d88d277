/*
 * Factory that creates a new String FunctionAdapter on every invocation.
 */
package live.kotlin.code.base

import livedata.FunctionAdapter

internal object BaseViewModelUiLoadingChangeShowDialog : () -> FunctionAdapter<String> {
    override fun invoke() = FunctionAdapter<String>()
}
