/*
 * Holds the view models and call flags that RouteMapContent needs to run again.
 */
package app.route.planner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.map.RouteMapViewModel

// Recomposition callback that calls RouteMapContent again with the same arguments.
internal class RouteMapContentLambda(
    private val flags: Int,
    private val state: RouteMapViewModel,
    private val viewModel: RouteMapContainerViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags get their lowest bit set, which marks
        // the call as forced.
        RouteMapContent(this.state, this.viewModel, composer, updateChangedFlags(this.flags or 1))
    }
}
