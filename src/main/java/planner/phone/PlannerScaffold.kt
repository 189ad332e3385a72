/*
 * Derives a pixel and a dp measurement from the screen, remembers two sheet states, and renders
 * BottomSheetContent inside a Surface with all inputs passed positionally. The state remembered at
 * Expanded becomes BottomSheetContent's collapsedSheetState, which drives the plan sheet. The
 * HalfExpanded one becomes its expandedSheetState, which drives the routes sheet.
 */
package planner.phone

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.route.planner.PlannerAction
import app.route.planner.RouteMapContainerViewModel
import app.route3.ItemActionsModel
import app.route3.StationListState
import app.ui.SheetValue
import app.ui.dpToPx
import app.ui.pxToDp
import app.ui.rememberRatingState
import app.ui2.Dimens
import utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope

internal class PlannerScaffold(
    private val startPadding: Float,
    private val endPadding: Float,
    private val onAction: PlannerAction,
    private val planState: State<ItemActionsModel?>,
    private val routes: State<List<StationListState>?>,
    private val scope: CoroutineScope,
    private val viewModel: RouteMapContainerViewModel,
    private val offsetState: MutableFloatState,
    private val isLoading: MutableState<Boolean>,
    private val heightState: MutableFloatState,
    private val widthState: MutableFloatState,
) {
    @Composable
    operator fun invoke() {
        val horizontalPadding = dpToPx(Dimens.compactSpacing())
        // This is in dp, not pixels: if the screen is 800dp tall and expandedSpacing returns 24,
        // this is 800 - 24 - 56 - 32 = 688dp, which BottomSheetContent converts for the routes
        // sheet's Expanded anchor.
        val verticalPadding = pxToDp(ScreenUtils.getScreenHeight()) - Dimens.expandedSpacing() - 56f - 16f * 2
        val peekSpec = rememberRatingState(SheetValue.HalfExpanded)
        val expandedSpec = rememberRatingState(SheetValue.Expanded)
        Surface {
            // By position, startPadding becomes peekHeight, endPadding becomes expandedHeight,
            // horizontalPadding becomes topPadding, heightState becomes contentHeight and
            // widthState becomes offsetState.
            BottomSheetContent(
                expandedSpec,
                peekSpec,
                startPadding,
                verticalPadding,
                endPadding,
                onAction,
                planState,
                routes,
                scope,
                viewModel,
                offsetState,
                isLoading,
                horizontalPadding,
                heightState,
                widthState,
            )()
        }
    }
}
