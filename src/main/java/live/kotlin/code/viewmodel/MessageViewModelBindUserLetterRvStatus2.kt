/*
 * Each call returns a new observable list status with initial value 1.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

val bindUserLetterRvStatus = { ObservableValue(
    1
) }
