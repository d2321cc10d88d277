/*
 * Pairs a name with a Boolean value in an immutable data class.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
