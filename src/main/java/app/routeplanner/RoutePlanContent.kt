/*
 * Lays out the route planner as a panel screen that uses the panel surface color and a route
 * title. The body is PlannerScreenContent, which receives the scaffold padding together with the
 * scroll, scaffold and drag holders, the view model, the listener, and the route and stop states.
 * The floating button is LetsGoButtonContent, built from the same listener and the loading state.
 */
package app.routeplanner

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.alert.ContentProvider
import app.route3.PlannerItem
import app.theme.LocalColorScheme
import app.ui.components2.PanelScreen
import app.ui.components2.StateHolder
import app.ui.PagerState
import app.ui.pluralString
import com.norvirio.android.R

/**
 *  Extracted composable lambda that creates the route planner panel screen.
 *  Captures `listener`, `viewModel`, `loadingState`, and other state objects.
 */
class RoutePlanContent(
    private val job: ScrollState,
    private val scaffoldState: StateHolder,
    private val dragState: PagerState,
    private val viewModel: RoutePlanViewModel,
    private val listener: RoutePlanListener,
    private val routeState: State<ContentProvider?>,
    private val stopsState: State<List<PlannerItem>>,
    private val loadingState: State<Boolean>,
) {
    @Composable
    operator fun invoke()
    {
        // Quantity 1 selects the singular form of the route plural resource.
        val subtitle: String = pluralString(R.plurals.generic_route, 1)

        PanelScreen(
            title = subtitle,
            containerColor = LocalColorScheme.current.surface.panel.color,
            content = { padding -> PlannerScreenContent(padding, job, scaffoldState, dragState, viewModel, listener, routeState, stopsState) },
            floatingActionButton = { LetsGoButtonContent(
                listener = listener,
                loading = loadingState)() },
        )
    }
}
