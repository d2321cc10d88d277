/*
 * Builds the shared select-all flag on first access, starting at false; system messages use
 * bindSystemSelectAll instead.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 全选
 */
internal val bindSelectAll by lazy {

    ObservableValue(false)

}
