/*
 * A (String) -> Unit callback that discards every string it receives.
 */
package app.ui.field

object IgnoreStringLambda : (String) -> Unit {
	override fun invoke(p1: String) = Unit
}
