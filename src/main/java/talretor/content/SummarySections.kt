package talretor.content

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import app.connector.identifier.ConnectorGroupView
import app.feedback.card.PrimaryButton
import app.planner.StepCardListener
import app.planner.TalreTorViewModel
import app.ui.components.StatusHeader
import app.ui.components3.ChipViewModel
import charger.model.ConnectorGroupModel

/** The pool's badges in one scrolling row; nothing without badges. */
@Composable
fun BadgesUI(badges: List<ChipViewModel>) {
    if (badges.isEmpty()) return
    Row(Modifier.fillMaxWidth().layoutId("badges").horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
        badges.forEach { StatusHeader(it) }
    }
}

/** One row per connector group; a group with connectors opens to list them on tap. */
@Composable
fun ConnectorGroupsUI(groups: List<ConnectorGroupModel>, listener: StepCardListener?) {
    Column(Modifier.fillMaxWidth().layoutId("connectors")) {
        groups.forEach { group ->
            var expanded by remember(group) { mutableStateOf(false) }
            ConnectorGroupView(expanded, group.connectors.isNotEmpty(), { expanded = !expanded }, group)
        }
    }
}

/** The summary's action buttons; a tap goes to the listener's onButtonClick. */
@Composable
fun ButtonsUI(buttons: List<TalreTorViewModel.SummaryButton>, listener: StepCardListener?) {
    if (buttons.isEmpty()) return
    Column(Modifier.fillMaxWidth().layoutId("buttons").padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        buttons.forEach { button -> PrimaryButton(Modifier.fillMaxWidth(), button.button) { listener?.onButtonClick(button) } }
    }
}
