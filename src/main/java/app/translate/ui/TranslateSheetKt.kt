/*
 * Hosts the translate options in a bottom sheet overlay that starts in the Expanded state. The
 * composable creates one coroutine scope and one RatingState and uses them in two places. The
 * state drives the overlay, and both the scope and the state are passed down to
 * TranslateSheetContent so its actions can work with this same sheet. Dismissing the overlay calls
 * the listener's onBack.
 */
package app.translate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.BottomSheetOverlay
import app.compose.surface.contentSurface as ContentCard
import app.ui.SheetValue
import app.ui.rememberRatingState

@Composable
fun TranslateSheet(listener: TranslateListener) {
    val scope = rememberCoroutineScope()
    // Kept in a variable because the overlay and the translate action both need this exact
    // instance.
    val sheetState = rememberRatingState(SheetValue.Expanded)
    // The two padding calls stack. The content gets 16dp on each side, 32dp on top (16 + 16) and
    // 64dp at the bottom (16 + 48).
    BottomSheetOverlay(
        onDismissed = { listener.onBack() },
        state = sheetState,
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(top = 16.dp, bottom = 48.dp)
            ) {
                ContentCard {
                    TranslateSheetContent(
                        listener = listener,
                        scope = scope,
                        sheetState = sheetState
                    )
                }
            }
        })
}
