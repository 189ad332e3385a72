/*
 * Renders the networks sheet from the view model's networks flow and sends every action to the
 * listener. Rows toggle by index, the delete icon calls selectNetwork, and there are reset, add
 * and save actions. The sheet opens expanded. Both dismissing it and the save button lead to
 * listener.save; the button goes through showSheet with this composition's scope and the sheet
 * state.
 */
package network.add

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.PrimaryButton
import app.ui.BottomSheetOverlay
import app.ui.SheetValue
import app.ui.rememberRatingState
import com.norvirio.android.R
import insets.bottomInsetPadding

/**
 * The networks sheet: a line a network, checked when it is on, with a delete button where it may
 * be removed; the add-network button, reset, and save, which hands the list back.
 */
@Composable
fun NetworkSettingsContent(listener: NetworkSettingsListener, viewModel: NetworkSettingsViewModel) {
    // Collecting as state recomposes the rows whenever the view model emits a new list.
    val networks = viewModel.networks.collectAsState().value
    // The scope is tied to this composition and is handed to showSheet together with the sheet
    // state.
    val scope = rememberCoroutineScope()
    // The sheet starts expanded, and its state is remembered across recompositions.
    val sheetState = rememberRatingState(SheetValue.Expanded)
    // Every dismissal calls save, so closing the sheet without the save button still saves.
    BottomSheetOverlay(state = sheetState, onDismissed = listener::save) {
        Column(modifier = Modifier.fillMaxWidth().bottomInsetPadding().padding(vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(viewModel.title, modifier = Modifier.weight(1f))
                TextButton(onClick = listener::reset) { Text(stringResource(R.string.generic_reset)) }
            }
            // Rows are addressed by their position, so listener calls rely on the order of the
            // list last emitted.
            networks.forEachIndexed { index, line ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { listener.toggleNetwork(index) }.padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The checkbox and a tap anywhere on the row both toggle the same index.
                    Checkbox(checked = line.isSelected, onCheckedChange = { listener.toggleNetwork(index) })
                    Text(line.text, modifier = Modifier.weight(1f))
                    // Only lines with canDelete get the icon, and it reports the row through
                    // selectNetwork rather than a separate delete call.
                    if (line.canDelete) IconButton(onClick = { listener.selectNetwork(index) }) { Icon(Icons.Filled.Delete, null) }
                }
            }
            // The add button's content comes from the view model's appBarState.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state = viewModel.appBarState,
                onClick = listener::onAddNetworkClick,
            )
            // Save passes the scope, the sheet state and save itself to showSheet instead of
            // calling save directly.
            TextButton(onClick = { listener.showSheet(scope, sheetState, listener::save) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.generic_actions_save))
            }
        }
    }
}
