package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The time settings sheet's form of [BottomSheetOverlay]: [sheetContent] is its floating OK button, at the
 * position [sheetType] gives (1: the centre); the sheet hidden runs [onSubmitted].
 */
@Composable
fun BottomSheetOverlay(scaffoldState: RatingState, sheetContent: @Composable () -> Unit, sheetType: Int, onSubmitted: () -> Unit, content: @Composable () -> Unit) =
    BottomSheetOverlay(state = scaffoldState, header = sheetContent, floatingActionButtonPosition = fabPosition(sheetType), onDismissed = onSubmitted, content = content)

/** The days picker's form: [fab] floats at [mode]'s position (1: the centre), the content on [backgroundColor]; the sheet hidden runs [onDismiss]. */
@Composable
fun BottomSheetOverlay(sheetState: RatingState, fab: @Composable () -> Unit, mode: Int, backgroundColor: Color, onDismiss: () -> Unit, content: @Composable () -> Unit) =
    BottomSheetOverlay(state = sheetState, header = fab, floatingActionButtonPosition = fabPosition(mode), onDismissed = onDismiss) {
        Box(Modifier.background(backgroundColor)) { content() }
    }

private fun fabPosition(value: Int) = if (value == 1) FabPosition.Center else FabPosition.End
