/*
 * Decides which planner bottom sheets to draw and with what anchors. A paged routes sheet, with
 * one page per route, is drawn when the routes state is non-null, and a single plan sheet is drawn
 * when the plan state is non-null, so both appear when both are set. The routes sheet is driven by
 * expandedSheetState and anchored on sheetOffset and the height parameters. The plan sheet is
 * driven by collapsedSheetState and anchored on contentHeight and peekHeight. The float states are
 * read during composition, so writes coming back from the sheet contents recompose this code and
 * move the anchors.
 */
package planner.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.route.planner.PlannerAction
import app.route.planner.RouteMapContainerViewModel
import app.route3.ItemActionsModel
import app.route3.StationListState
import bottomsheet.BottomSheetUI
import app.sheet.DefaultSheetHandle
import app.sheet.PagedSheetConfig
import app.sheet.SheetConfig
import app.ui.RatingState
import app.ui.SheetValue
import app.ui.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetContent(
    private val collapsedSheetState: RatingState,
    private val expandedSheetState: RatingState,
    private val peekHeight: Float,
    private val halfExpandedHeight: Float,
    private val expandedHeight: Float,
    private val onAction: PlannerAction,
    private val planState: State<ItemActionsModel?>,
    private val routesState: State<List<StationListState>?>,
    private val scope: CoroutineScope,
    private val viewModel: RouteMapContainerViewModel,
    private val sheetOffset: MutableFloatState,
    private val isLoading: MutableState<Boolean>,
    private val topPadding: Float,
    private val contentHeight: MutableFloatState,
    private val offsetState: MutableFloatState,
) {
    @Composable
    operator fun invoke() {
        // A non-null plan takes priority over routes; with neither, speedSlider receives a null
        // state and zero heights.
        val sheetState = if (planState.value != null) {
            collapsedSheetState
        } else if (routesState.value != null) {
            expandedSheetState
        } else {
            null
        }
        // halfExpandedHeight arrives in dp and is converted here, while peekHeight is already in
        // pixels.
        val sheetHeight = if (planState.value != null) {
            peekHeight
        } else if (routesState.value != null) {
            dpToPx(halfExpandedHeight)
        } else {
            0f
        }
        // This uses the same priority as above, but the routes case takes expandedHeight instead
        // of the converted halfExpandedHeight.
        val sheetPeekHeight = if (planState.value != null) {
            peekHeight
        } else if (routesState.value != null) {
            expandedHeight
        } else {
            0f
        }
        speedSlider(onAction, sheetState, sheetPeekHeight, sheetHeight)

        val routes = routesState.value
        if (routes != null) {
            // Remembering on collapsedSheetState keeps one ExpandSheetCoroutine instance across
            // recompositions, so it stays a stable LaunchedEffect key.
            val routesSheetEffect = remember(collapsedSheetState) { ExpandSheetCoroutine(collapsedSheetState) }
            // Launched when the routes sheet enters composition or the plan changes, not on every
            // recomposition.
            LaunchedEffect(routesSheetEffect, planState.value) { routesSheetEffect() }
            // Collapsed follows the current sheetOffset, so these anchors are rebuilt on the
            // recomposition after that state changes.
            val anchors = mapOf(
                SheetValue.Collapsed to sheetOffset.floatValue,
                SheetValue.HalfExpanded to expandedHeight,
                SheetValue.Expanded to dpToPx(halfExpandedHeight),
            )
            val selectedRouteIndex = viewModel.stepIndex
            // Pages keep the order of routes, so the index from viewModel.stepIndex selects the
            // matching route.
            val pages: List<@Composable () -> Unit> = routes.map { route ->
                @Composable {
                    RouteSheetContent(route, onAction, scope, isLoading, expandedSheetState, topPadding, sheetOffset)()
                }
            }
            val onRoutesSheetEvent = BottomSheetSwipeAdapter(onAction)
            val onRoutesSheetValue = SheetStateChangeHandler(onAction, isLoading)
            BottomSheetUI(
                viewModel = PagedSheetConfig(
                    expandedSheetState,
                    DefaultSheetHandle,
                    anchors,
                    null,
                    onRoutesSheetValue,
                    null,
                    1,
                    selectedRouteIndex,
                    onRoutesSheetEvent,
                    pages,
                ),
            )
        }

        // These are converted to pixels and passed to SheetContent, where they and topPadding are
        // added to every offset it reports before the sum lands in contentHeight.
        val edgePadding = dpToPx(16)
        val sliderInset = dpToPx(36)
        val plan = planState.value
        if (plan != null) {
            // contentHeight is rewritten by SheetContent's offset callback; if it reports 500px
            // and the three insets total 100px, Collapsed moves to 600px on the next
            // recomposition.
            val anchors = mapOf(
                SheetValue.Collapsed to contentHeight.floatValue,
                SheetValue.Expanded to peekHeight,
            )
            val content: @Composable () -> Unit = {
                SheetContent(
                    edgePadding,
                    onAction,
                    topPadding,
                    sliderInset,
                    plan,
                    scope,
                    collapsedSheetState,
                    contentHeight,
                    offsetState,
                )()
            }
            BottomSheetUI(
                viewModel = SheetConfig(collapsedSheetState, { BadgeColorProvider() }, anchors, null, null, null, 0, content),
            )
        }
    }
}
