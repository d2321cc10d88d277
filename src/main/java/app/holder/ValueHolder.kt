package app.holder

import kotlin.reflect.KProperty

/** 工具类，持有一个值，可通过 .value 属性访问 */
class ValueHolder<T> {
    /**
     * Starts as null until a value is assigned, so readers must handle the empty case.
     */
    var value: T? = null

    /** As a property delegate: reading before the first assignment throws. */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
