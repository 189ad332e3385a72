/*
 * Builds the phone planner screen by collecting the view model's route and plan flows as states
 * and creating the shared float states for sheet offsets and plan content height. It hands them
 * all to PlannerScaffold inside the app theme. Reading sheetOffset and planOffset here makes
 * writes from the sheets recompose this function and recompute the heights passed down.
 */
package planner.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.route.planner.PlannerAction
import app.route.planner.RouteMapContainerViewModel
import app.theme.AppTheme
import app.ui.collectAsMutableState
import utils.ScreenUtils

@Composable
fun PhoneUI(
    listener: PlannerAction,
    viewModel: RouteMapContainerViewModel,
) {
    val scope = rememberCoroutineScope()
    val routes = viewModel.routes.collectAsMutableState()
    val plan = viewModel.plan.collectAsMutableState()
    val isLoading = remember { mutableStateOf(false) }
    // Sixty percent of the screen height in pixels, for example 1200 on a 2000px screen; it is the
    // starting value and the floor for the sheet heights.
    val defaultHeight = ScreenUtils.getScreenHeight() * 0.6f
    val sheetOffset = remember { mutableFloatStateOf(defaultHeight) }
    val extraOffset = remember { mutableFloatStateOf(0f) }
    val currentSheetOffset = sheetOffset.floatValue
    val routesSheetHeight = (extraOffset.floatValue + currentSheetOffset).coerceAtLeast(defaultHeight)
    val contentHeight = remember { mutableFloatStateOf(defaultHeight) }
    val planOffset = remember { mutableFloatStateOf(defaultHeight) }
    val planSheetHeight = planOffset.floatValue.coerceAtLeast(defaultHeight)
    AppTheme {
        PlannerScaffold(
            planSheetHeight,
            routesSheetHeight,
            listener,
            plan,
            routes,
            scope,
            viewModel,
            sheetOffset,
            isLoading,
            contentHeight,
            planOffset,
        )()
    }
}

// Packs two floats into one long, the first in the high 32 bits.
fun packFloats(high: Float, low: Float): Long {
    val highBits = high.toRawBits().toLong()
    // Masking the low bits stops a negative float's sign-extended bits, such as those of -1f, from
    // overwriting the high half.
    return (low.toRawBits().toLong() and 0xffffffffL) or (highBits shl 32)
}
