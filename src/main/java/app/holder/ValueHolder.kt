package app.holder

/** 工具类，持有一个值，可通过 .value 属性访问 */
class ValueHolder<T> {
    /**
     * Starts as null until a value is assigned, so readers must handle the empty case.
     */
    var value: T? = null
}
