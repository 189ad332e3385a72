package app.ui.compose

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components3.ButtonState

/** A sheet's floating button labelled with [buttonState]'s text, as the editor sheet's OK. */
@Composable
fun FloatingActionButtonWithState(modifier: Modifier = Modifier, buttonState: ButtonState, onClick: () -> Unit) =
    ExtendedFloatingActionButton(text = { Text(buttonState.text.orEmpty()) }, onClick = onClick, modifier = modifier)
