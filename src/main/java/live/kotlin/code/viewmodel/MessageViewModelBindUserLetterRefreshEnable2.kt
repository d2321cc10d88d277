/*
 * Each call returns a new observable refresh enabled flag starting at false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

val bindUserLetterRefreshEnable = { ObservableValue(false) }
