package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.FloatingActionButtonState
import app.ui.compose.FloatingActionButtonWithState

/** A sheet's floating button labelled as [floatingActionButtonState] says; a click runs [icon]. */
@Composable
fun floatingActionButtonWithState(modifier: Modifier = Modifier, floatingActionButtonState: FloatingActionButtonState, icon: () -> Unit) =
    FloatingActionButtonWithState(modifier, ButtonState(text = floatingActionButtonState.text.resolve()), icon)
