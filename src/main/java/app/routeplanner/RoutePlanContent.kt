package app.routeplanner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.alert.ContentProvider
import app.route3.PlannerItem
import app.theme.LocalColorScheme
import app.ui.components2.HomeTabItem
import app.ui.components2.PanelScreen
import app.ui.components2.StateHolder
import app.ui.PagerState
import app.ui.components3.pluralString
import com.norvirio.android.R

/**
 *  Extracted composable lambda that creates the route planner panel screen.
 *  Captures `listener`, `viewModel`, `loadingState`, and other state objects.
 */
class RoutePlanContent(
    private val job: LazyListState,
    private val scaffoldState: StateHolder,
    private val dragState: PagerState,
    private val viewModel: RoutePlanViewModel,
    private val listener: RoutePlanListener,
    private val routeState: State<ContentProvider>,
    private val stopsState: State<List<PlannerItem>>,
    private val loadingState: State<Boolean>,
) :
    (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int)
    {
        // Count is always 1, so the singular form of the plural resource is always used.
        val subtitle: String = pluralString(id = R.plurals.generic_route, count = 1)

        // The panel's color comes from the current theme, so this must run inside a composition.
        PanelScreen(
            subtitle = subtitle,
            color = LocalColorScheme.current.surface.panel.color,
            content = PlannerScreenContent(job = job, scaffoldState = scaffoldState, dragState = dragState, viewModel = viewModel, listener = listener, routeState = routeState, stopsState = stopsState),
            actionButton = LetsGoButtonContent(
                listener = listener,
                loading = loadingState),
            origin = HomeTabItem.`CALCULATE`,
            blockScrollInput = false,
        )
    }
}
