/*
 * Supplies a factory that produces a MutableLiveData integer starting at zero.
 */
package live.kotlin.code.base

import androidx.lifecycle.MutableLiveData

internal object BaseViewModelBindStyle : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData(0)
}
