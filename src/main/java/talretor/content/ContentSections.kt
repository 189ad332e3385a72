/*
 * Draws three parts of a step card: its badges, its connector groups and its buttons. Each part
 * takes a ready list and draws its items in order, and only the buttons use the listener.
 */
package talretor.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connector.identifier.ConnectorGroupView
import app.feedback.card.CustomButton
import app.planner.StepCardListener
import app.planner.TalreTorViewModel
import app.pool.ui.BadgeList
import app.ui.components3.ChipViewModel
import charger.model.ConnectorGroupModel

/** The card's badges; nothing when it has none. */
@Composable
fun BadgesUI(badges: List<ChipViewModel>) {
    // An empty list draws nothing at all rather than an empty badge row.
    if (badges.isNotEmpty()) BadgeList(badges)
}

/** The card's connector groups, one row each. */
@Composable
fun ConnectorGroupsUI(groups: List<ConnectorGroupModel>, listener: StepCardListener?) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Every group row is drawn collapsed and not clickable.
        groups.forEach { ConnectorGroupView(expanded = false, isClickable = false, viewModel = it) }
    }
}

/** The card's buttons, each handed to the listener when clicked. */
@Composable
fun ButtonsUI(buttons: List<TalreTorViewModel.SummaryButton>, listener: StepCardListener?) {
    Column(Modifier.padding(16.dp)) {
        // A click hands the summary button itself to the listener; with a null listener the click
        // does nothing. Each button has 4 dp of padding above and below it.
        buttons.forEach { CustomButton(Modifier.fillMaxWidth().padding(vertical = 4.dp), it.button) { listener?.onButtonClick(it) } }
    }
}
