/*
 * Adapts a listener into a no-argument click callback that calls onFabClick.
 */
package app.routeplanner

class OnFabClickReference(private val listener: RoutePlanListener) : () -> Unit {
    override fun invoke(){ listener.onFabClick() }
}
