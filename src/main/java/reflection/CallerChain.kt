/*
 * Declares getCallerFrame, which returns another CallerChain or null.
 */
package reflection

interface CallerChain {
    fun getCallerFrame(): CallerChain?
}
