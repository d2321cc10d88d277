/*
 * Data holder in which every field except status may be null.
 */
package com.live.fox.data.entity

data class SpinInfoBean(
    val freeCount: Int?,
    val liveId: Long?,
    val price: String?,
    val rouleContent: List<SpinCustomEntity>?,
    val status: Int
)
