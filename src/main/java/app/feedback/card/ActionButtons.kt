package app.feedback.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme
import app.ui.components3.ButtonState

@Composable
fun PrimaryButton(modifier: Modifier = Modifier, state: ButtonState, onClick: () -> Unit) {
    // Colors are passed as lambdas on a copy of state, so the caller's ButtonState is left
    // unchanged and the color scheme is read only when the supplier runs.
    CustomButton(
        modifier = modifier,
        state.copy(
            backgroundColor = { Color.Transparent },
            contentColor = {
                val tertiary = LocalColorScheme.current.button.tertiary
                when (state.enabled) {
                    true -> tertiary.branding.idle
                    false -> tertiary.disabled
                }
            },
        ),
        onClick
    )
}

@Composable
fun SecondaryButton(modifier: Modifier = Modifier, state: ButtonState, onClick: () -> Unit) {
    // Only the fill color is overridden here, so the icon color comes from whatever the passed
    // state already supplies.
    CustomButton(modifier, state.copy(backgroundColor = { Color.Transparent }), onClick)
}

@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit
) {
    // Same layout as PrimaryButton; the only difference is that the true branch uses the tertiary
    // highlight color instead of branding.
    CustomButton(
        modifier = modifier,
        state.copy(
            backgroundColor = { Color.Transparent },
            contentColor = {
                val tertiary = LocalColorScheme.current.button.tertiary
                when (state.enabled) {
                    true -> tertiary.neutral.idle
                    false -> tertiary.disabled
                }
            })
        , onClick
    )
}

@Composable
fun IconButton(modifier: Modifier = Modifier, state: ButtonState, onClick: () -> Unit) {
    // Unlike the other buttons, one branch takes its color from the accent palette rather than
    // from the tertiary button colors.
    CustomButton(
        modifier = modifier,
        state.copy(
            backgroundColor = { Color.Transparent },
            contentColor = {
                val colors = LocalColorScheme.current
                when (state.enabled) {
                    true -> colors.accent.primary
                    false -> colors.button.tertiary.disabled
                }
            }
        ),
        onClick
    )
}
