/*
 * Renders the imported charging options screen for one plan and wires its callbacks. Planner
 * actions go to onAction, and the toggle animates sheetState. Offset reports are summed with three
 * insets into offsetState, and height reports are stored in heightState.
 */
package planner.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import app.route.planner.PlannerAction
import app.route3.ItemActionsModel
import app.selralin.ChargeOptionsScreen as ChargingSlider
import app.ui.RatingState
import app.ui.pxToDp
import kotlinx.coroutines.CoroutineScope

internal class SheetContent(
    private val sheetHeight: Float,
    private val onAction: PlannerAction,
    private val peekHeight: Float,
    private val expandedHeight: Float,
    private val plan: ItemActionsModel,
    private val scope: CoroutineScope,
    private val sheetState: RatingState,
    private val offsetState: MutableFloatState,
    private val heightState: MutableFloatState,
) {
    @Composable
    operator fun invoke() {
        // sheetHeight comes in as pixels, but the screen takes it in dp.
        val sliderHeight = pxToDp(sheetHeight)
        val onSliderValueChange = PoolStepActionAdapter(onAction)
        val onFlip = CardClickHandler(onAction)
        val onEvaluate = ChipClickAdapter(onAction)
        val onToggleSheet = ToggleSheetAction(scope, sheetState)
        // Keyed on the three insets, so a new accumulator is built only when one of them changes.
        val onOffsetChange = remember(sheetHeight, peekHeight, expandedHeight) {
            OffsetAccumulator(sheetHeight, peekHeight, expandedHeight, offsetState)
        }
        val onHeightChange = remember { FloatStateSetter(heightState) }
        ChargingSlider(
            onAction,
            sliderHeight,
            onToggleSheet,
            onOffsetChange,
            onHeightChange,
            onSliderValueChange,
            onFlip,
            onEvaluate,
            plan,
        )
    }
}
