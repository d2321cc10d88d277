/*
 * Each call returns a new load-more LiveData with no value set yet.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

val bindUserLetterLoadMore = { MutableLiveData<Boolean>() }
