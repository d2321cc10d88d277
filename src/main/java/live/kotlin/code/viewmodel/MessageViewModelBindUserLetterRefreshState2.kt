/*
 * Each call returns a new observable refresh state flag starting at false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

val bindUserLetterRefreshState = { ObservableValue(false) }
