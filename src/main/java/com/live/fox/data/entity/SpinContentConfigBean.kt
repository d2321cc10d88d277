/*
 * Serializable holder of min and max roule count and price bounds, plus the system
 * SpinCustomEntity list.
 */
package com.live.fox.data.entity

import java.io.Serializable

data class SpinContentConfigBean(
    val rouleNumMax: Int,
    val rouleNumMin: Int,
    val roulePriceMax: Int,
    val roulePriceMin: Int,
    val systemAllRouleContent: List<SpinCustomEntity>
) : Serializable
