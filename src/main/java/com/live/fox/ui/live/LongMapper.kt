/*
 * Adapts a Kotlin Long-to-Long function to an RxJava Function; both type branches just call block.
 */
package com.live.fox.ui.live

import io.reactivex.functions.Function

class LongMapper(val type: Int, val block: Function1<Long, Long>) : Function<Long, Long> {
    override fun apply(value: Long): Long {
        return when (type) {
            0 -> block.invoke(value)
            else -> block.invoke(value)
        }
    }
}
