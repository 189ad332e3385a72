package app.feedback.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme
import app.ui.components3.ButtonState

@Composable
fun PrimaryButton(modifier: Modifier = Modifier, viewModel: ButtonState, onClick: () -> Unit) {
    // Colors are passed as lambdas on a copy of viewModel, so the caller's ButtonState is left
    // unchanged and the color scheme is read only when the supplier runs.
    CustomButton(
        modifier = modifier,
        viewModel.copy(
            colorSupplier = { Color.h },
            iconColorSupplier = {
                val tertiary = LocalColorScheme.current.buttons.tertiary
                when (viewModel.disabled) {
                    true -> tertiary.branding.color
                    false -> tertiary.disabled
                }
            },
        ),
        onClick
    )
}

@Composable
fun SecondaryButton(modifier: Modifier = Modifier, viewModel: ButtonState, onClick: () -> Unit) {
    // Only the fill color is overridden here, so the icon color comes from whatever the passed
    // viewModel already supplies.
    CustomButton(modifier, viewModel.copy(colorSupplier = { Color.h }), onClick)
}

@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    viewModel: ButtonState,
    onClick: () -> Unit
) {
    // Same layout as PrimaryButton; the only difference is that the true branch uses the tertiary
    // highlight color instead of branding.
    CustomButton(
        modifier = modifier,
        viewModel.copy(
            colorSupplier = { Color.h },
            iconColorSupplier = {
                val tertiary = LocalColorScheme.current.buttons.tertiary
                when (viewModel.disabled) {
                    true -> tertiary.highlight.color
                    false -> tertiary.disabled
                }
            })
        , onClick
    )
}

@Composable
fun IconButton(modifier: Modifier = Modifier, viewModel: ButtonState, onClick: () -> Unit) {
    // Unlike the other buttons, one branch takes its color from the accent palette rather than
    // from the tertiary button colors.
    CustomButton(
        modifier = modifier,
        viewModel.copy(
            colorSupplier = { Color.h },
            iconColorSupplier = {
                val colors = LocalColorScheme.current
                when (viewModel.disabled) {
                    true -> colors.accent.primary
                    false -> colors.buttons.tertiary.disabled
                }
            }
        ),
        onClick
    )
}
