/*
 * Composes the step area: a horizontal pager of station lists, followed by an optional header and
 * an optional details surface. Each State is read inside invoke, so changes to the steps, the
 * selected step or the subtitle recompose this content. A selected step adds a header with charge
 * options. A non-null subtitle adds a details view whose text is handed to the view model.
 */
package planner.phone

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.route.planner.RoutePlannerViewModel
import app.route3.ItemActionsModel
import app.route3.StationListState
import app.theme.ColorSchemeFactory
import app.ui.RememberedView
import app.ui.sheetContentStyle

class RouteStepListContent(
    private val steps: State<List<StationListState>?>,
    private val pagerState: PagerState,
    private val listener: RoutePlannerViewModel,
    private val selectedStep: State<ItemActionsModel?>,
    private val subtitle: State<String?>,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // When the step list is null the method returns early, so the header and details below are
        // not drawn either.
        val value = steps.value ?: return

        // Each page builds a RoutePagerPageContent over the whole list and calls it with the pager
        // scope and that page index.
        HorizontalPager(state = pagerState) { page ->
            RoutePagerPageContent(value, listener)(this, page)
        }

        val itemActionsModel = selectedStep.value

        if (itemActionsModel != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
            ) {
                SheetHeaderContent(listener, itemActionsModel).invoke()
            }
        }

        val detailsHtml = subtitle.value
        if (detailsHtml != null) {
            // The same badge color that BadgeColorProvider reads.
            val surfaceColor = ColorSchemeFactory.lazyColorScheme.current.container.container.badge.color
            Surface(
                modifier = Modifier.fillMaxWidth(1f).sheetContentStyle(),
                color = surfaceColor,
            ) {
                // RememberedView is given DetailsViewFactory to build the view; the callback
                // passes that view and the subtitle text to onStepClick.
                RememberedView(DetailsViewFactory) { view ->
                    listener.onStepClick(view, detailsHtml)
                }
            }
        }
    }
}
