package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components3.ChipViewModel

/** The display-only pill of [model] ([app.ui.components.SecondaryActionButton]). */
@Composable
fun SecondaryActionButton(modifier: Modifier = Modifier, model: ChipViewModel) =
    app.ui.components.SecondaryActionButton(modifier, model)
