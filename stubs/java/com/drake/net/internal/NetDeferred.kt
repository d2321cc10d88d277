// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

/** The deferred result of a Net request. */
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
