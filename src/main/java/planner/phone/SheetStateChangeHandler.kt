/*
 * Reacts to sheet value changes and acts only when the sheet becomes hidden; every other value is
 * ignored.
 */
package planner.phone

import androidx.compose.runtime.MutableState
import app.route.planner.RoutePlannerViewModel
import app.ui.SheetValue

class SheetStateChangeHandler(
    private val listener: RoutePlannerViewModel,
    private val expandedFlag: MutableState<Boolean>,
) : (SheetValue) -> Unit {
    override fun invoke(it: SheetValue) {
        when (it) {
            SheetValue.Hidden -> {
                // The flag is read before it is cleared, so onSheetHidden gets the value set since
                // the last hide, for example true if onDismiss set it; it then resets to false.
                val expanded = expandedFlag.value
                listener.onSheetHidden(expanded)
                expandedFlag.value = false
            }
            SheetValue.Expanded,
            SheetValue.PartiallyExpanded,
            SheetValue.HalfExpanded,
            SheetValue.Collapsed -> Unit
        }
    }
}
