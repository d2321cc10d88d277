package model

/** An item a SyncRepository keeps in sync with the server. */
class SyncItem
