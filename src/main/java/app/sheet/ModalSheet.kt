/*
 * Frames an edit screen as a bottom sheet: the state's title over the caller's content, with the
 * fab drawn on top. Hiding the sheet finishes the hosting activity.
 */
package app.sheet

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.base.BaseCallbacks
import app.base.BaseState
import app.ui.BottomSheetOverlay
import app.ui.RatingState

/** An edit sheet: the [state]'s title over [content], with [fab] laid over them; dismissing it closes its screen. */
@Composable
fun ModalSheet(
    state: BaseState,
    callbacks: BaseCallbacks,
    sheetState: RatingState,
    clickOutsideHides: Boolean,
    fab: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // The cast gives null outside an Activity, and dismissing then finishes nothing.
    val activity = LocalContext.current as? Activity
    BottomSheetOverlay(state = sheetState, clickOutsideHides = clickOutsideHides, onDismissed = { activity?.finish() }) {
        Box {
            Column {
                Text(state.title, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
                content()
            }
            // Drawn after the Column in the same Box, so it lies over the content. As a BoxScope
            // lambda it positions itself, for example with align.
            fab()
        }
    }
}
