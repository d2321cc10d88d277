/*
 * Defines how sync items are observed as a flow, refreshed and cleared.
 */
package data.repo

import kotlinx.coroutines.flow.Flow

import model.SyncItem

abstract class SyncRepository {

    abstract fun observeItems(name:String,description:String):Flow<SyncItem>

    abstract fun refresh()
    abstract fun clear()
}
