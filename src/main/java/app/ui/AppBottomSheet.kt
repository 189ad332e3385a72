package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet over a scrim with [content] above a fixed [bottomBar]; dismissing it calls [onBack]. */
@Composable
fun AppBottomSheet(
    sheetState: RatingState,
    bottomBar: @Composable () -> Unit,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    BottomSheetOverlay(state = sheetState, onDismissed = onBack) {
        Column {
            Box(modifier = Modifier.weight(1f, fill = false)) { content() }
            bottomBar()
        }
    }
}
