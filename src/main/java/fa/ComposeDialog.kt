/*
 * Draws an editor bottom sheet: the view model's title above the caller's content, with the fab
 * slot stacked on top; dismissing the sheet runs the listener's back.
 */
package fa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sheet.BaseListener
import app.sheet.BaseViewModel
import app.ui.BottomSheetOverlay
import app.ui.RatingState

/** An editor sheet: its title over [content], with [fab] laid over them; dismissing it goes back. */
@Composable
fun BaseViewModel.composeDialog(
    listener: BaseListener,
    sheetState: RatingState,
    fab: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) = BottomSheetOverlay(state = sheetState, onDismissed = listener::onBack) {
    // Box stacks its children, so the fab is drawn last, sits above the column and places itself
    // through BoxScope.
    Box {
        Column {
            Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
            content()
        }
        fab()
    }
}
