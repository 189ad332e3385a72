/*
 * Data class pairing a name with a boolean value; equality compares both.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
