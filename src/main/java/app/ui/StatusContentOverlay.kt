package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [StatusContent] of [actionState] over a [spinnerColor] background (the invoice screen's loading and error overlay). */
@Composable
fun StatusContent(modifier: Modifier = Modifier, actionState: ListEntry, spinnerColor: Color, content: @Composable () -> Unit) =
    StatusContent(modifier = modifier, status = actionState, color = spinnerColor, content = content)
