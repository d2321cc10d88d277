/*
 * Each call returns a new load-more enabled LiveData starting at false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

val bindUserLetterLoadMoreEnable = { MutableLiveData(false) }
