/*
 * Holds a mutable shared cache of three optional reflected methods, initially null, plus EMPTY.
 */
package reflection

import java.lang.reflect.Method

object ReflectCache {
    class MethodSet(
        val primary: Method?,
        val secondary: Method?,
        val tertiary: Method?
    )

    val EMPTY = MethodSet(null, null, null)

    var cached: MethodSet? = null
}
