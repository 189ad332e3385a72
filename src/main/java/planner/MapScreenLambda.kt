/*
 * Wraps PlannerAdaptiveLayout in a composable function object that holds its modifier,
 * dependencies and actions until composition calls it.
 */
package planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MapScreenLambda(
    private val modifier: Modifier,
    private val contract: MapScreenDependencies,
    private val callbacks: MapViewActions,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlannerAdaptiveLayout(modifier, contract, callbacks)
    }
}
