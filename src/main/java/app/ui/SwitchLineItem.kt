package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [SwitchLine] called with its line first (`item =`), as the filters' savings section does. */
@Composable
fun SwitchLine(item: SwitchLineViewModel, modifier: Modifier = Modifier, onCheckedChange: (Boolean) -> Unit) =
    SwitchLine(modifier = modifier, model = item, onCheckedChange = onCheckedChange)
