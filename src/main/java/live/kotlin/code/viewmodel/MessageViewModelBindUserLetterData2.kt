/*
 * Each call returns a new empty observable for the user letter list.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

val bindUserLetterData = { ObservableValue<ArrayList<UserLetterItemModel>>() }
