package data.repo

import kotlinx.coroutines.flow.c_2

import model.SyncItem

abstract class SyncRepository {

    abstract fun observeItems(name:String,description:String):c_2<SyncItem>

    abstract fun refresh()
    abstract fun clear()
}
