/*
 * Stacks a header bar holding the route screen content above the charge options screen for the
 * selected item actions.
 */
package planner.phone

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.selralin.ChargeOptionsScreen
import app.route.planner.RoutePlannerViewModel
import app.route3.ItemActionsModel
import app.ui.SheetHeaderBar
import app.ui.sheetContentStyle

class SheetHeaderContent(
    private val listener: RoutePlannerViewModel,
    private val itemActions: ItemActionsModel,
) {
    @Composable
    operator fun invoke() {
        Column {
            SheetHeaderBar(
                modifier = Modifier.sheetContentStyle(),
                title = "",
                content = { RouteScreenContent(listener).invoke() },
            )
            // The charge options screen gets 0 as its float argument and three empty callbacks.
            // Step actions and card clicks go to the view model by method reference, and chip
            // clicks go through ChipClickAction.
            ChargeOptionsScreen(
                listener,
                0f,
                {},
                {},
                {},
                listener::onStepActionClicked,
                listener::onCardClicked,
                ChipClickAction(listener),
                itemActions,
            )
        }
    }
}
