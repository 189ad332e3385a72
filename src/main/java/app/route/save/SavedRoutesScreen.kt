/*
 * Shows the planned route's save sheet as a padded, full-width column of three text buttons, each
 * passing its click to the listener. While the view model reports a save in progress, a spinner
 * takes the place of the save button.
 */
package app.route.save

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import insets.bottomInsetPadding

/** Save the planned route, rate it, or open the saved routes; saving shows a progress indicator. */
@Composable
fun SavedRoutesScreen(listener: SavedRoutesListener, viewModel: SaveActionsBottomSheetVM) {
    // collectAsState recomposes the column whenever isSaving changes, so the spinner shows and
    // hides with it.
    val isSaving = viewModel.isSaving.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().bottomInsetPadding().padding(16.dp)) {
        // There is no save button while saving, so onSaveClick cannot fire again until isSaving
        // turns false.
        if (isSaving) CircularProgressIndicator()
        else TextButton(onClick = listener::onSaveClick) { Text(stringResource(R.string.generic_actions_save)) }
        TextButton(onClick = listener::onFeedback) { Text(stringResource(R.string.route_actions_rate)) }
        TextButton(onClick = listener::onOpenSavedRoutesClick) { Text(stringResource(R.string.route_actions_saved_routes)) }
    }
}
