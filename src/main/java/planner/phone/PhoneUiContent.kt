/*
 * Lays out the wide phone variant as a row: a host frame that takes all leftover width, and a
 * fixed-width side panel showing the route step list for the routes, plan, title and pager state
 * it receives. Actions from both parts go to the same PlannerAction.
 */
package planner.phone

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.planner.PlannerAction
import app.route3.ItemActionsModel
import app.route3.StationListState
import app.ui.pxToDp
import app.ui.screenInsetsPadding
import planner.phone.UiFrameHost.hostUiFrame
import utils.ScreenUtils
import kotlin.math.min

internal class PhoneUiContent(
    private val listState: androidx.compose.foundation.pager.PagerState,
    private val routes: State<List<StationListState>?>,
    private val planState: State<ItemActionsModel?>,
    private val title: State<String>,
    private val onAction: PlannerAction,
) {
    @Composable
    operator fun invoke() {
        // At a density of 2, a 1600px-wide screen gives 400dp, so the panel is capped to 375dp and
        // the frame gets the rest through weight(1f).
        Row(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxHeight().weight(1f)) {
                hostUiFrame(listener = onAction)
            }
            // Side panel: half the screen width, capped at 375dp
            Surface(
                modifier = Modifier
                    .screenInsetsPadding()
                    .fillMaxHeight()
                    .width(min(375f, pxToDp(ScreenUtils.getScreenWidth() / 2f)).dp),
            ) {
                RouteStepListContent(routes, listState, onAction, planState, title)()
            }
        }
    }
}
