package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components3.ButtonState
import app.ui.compose.FloatingActionButtonWithState

/** A picker sheet's floating save button. */
@Composable
fun SaveButton(modifier: Modifier = Modifier, state: ButtonState, onSaveClick: () -> Unit) =
    FloatingActionButtonWithState(modifier, state, onSaveClick)
