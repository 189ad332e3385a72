package app.injection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

/** A sheet over a scrim whose content is drawn on [bgColor]; hiding it calls [onBack]. */
@Composable
fun BottomSheetOverlay(modifier: Modifier, bgColor: Color, onBack: () -> Unit, content: @Composable () -> Unit) =
    app.ui.BottomSheetOverlay(modifier, onDismissed = onBack) { Box(Modifier.background(bgColor)) { content() } }

/** The value of [flow] as state: each new value recomposes the reader. */
@Composable
fun <T> scope(flow: StateFlow<T>): State<T> = flow.collectAsState()

/**
 * A sheet on [sheetState] whose content is drawn on [backgroundColor], with [floatingActionButton] placed by [mode]
 * (0 start, 1 centre, else end); unless [alwaysVisible], a tap outside hides it. Hiding it calls [onCloseSheet].
 */
@Composable
fun BottomSheetOverlay(
    sheetState: app.ui.RatingState,
    floatingActionButton: @Composable () -> Unit,
    mode: Int,
    alwaysVisible: Boolean,
    backgroundColor: Color,
    onCloseSheet: () -> Unit,
    content: @Composable () -> Unit,
) = app.ui.BottomSheetOverlay(
    state = sheetState,
    header = floatingActionButton,
    floatingActionButtonPosition = when (mode) {
        0 -> androidx.compose.material3.FabPosition.Start
        1 -> androidx.compose.material3.FabPosition.Center
        else -> androidx.compose.material3.FabPosition.End
    },
    clickOutsideHides = !alwaysVisible,
    onDismissed = onCloseSheet,
) { Box(Modifier.background(backgroundColor)) { content() } }
