package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.card.CustomButton
import app.ui.components3.ButtonState

/** A form's submit button, drawn as [state] says (label, colour, enabled, loading). */
@Composable
fun LoginButtonsSubmit(modifier: Modifier = Modifier, state: ButtonState, onClick: () -> Unit) =
    CustomButton(modifier = modifier, viewModel = state, onClick = { if (state.enabled && !state.isLoading) onClick() })
