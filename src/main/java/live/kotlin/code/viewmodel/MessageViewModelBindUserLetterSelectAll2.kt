package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * Each call returns a new observable select-all flag starting at false.
 */
val bindUserLetterSelectAll = { ObservableValue(false) }
