/*
 * Two CustomButton wrappers for product cards. ProductCard repaints the given ButtonState with the
 * theme's primary branding colors, switching between pressed and idle shades on the loading flag.
 * ProductCardDefault passes the state through untouched.
 */
package app.feedback.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    viewModel: ButtonState,
    onClick: () -> Unit
) {
    CustomButton(
        modifier,
        viewModel.copy(
            backgroundColor = {
                val colors = ColorSchemeFactory.lazyColorScheme.current.button.primary.branding
                when (viewModel.isLoading) {
                    // When isLoading is true the background shows the pressed branding shade; when
                    // it is false it shows idle.
                    true -> colors.pressed
                    false -> colors.idle
                }
            },
            contentColor = {
                val colors = ColorSchemeFactory.lazyColorScheme.current.button.primary.branding.label
                when (viewModel.isLoading) {
                    // Text follows the same loading rule using the branding label colors, so it
                    // stays paired with the background shade.
                    true -> colors.pressed
                    false -> colors.idle
                }
            }
        ),
        onClick
    )
}

@Composable
fun ProductCardDefault(
    modifier: Modifier = Modifier,
    viewModel: ButtonState,
    onClick: () -> Unit
) {
    // With no overrides, CustomButton renders the state's own colors and border.
    CustomButton(
        modifier,
        viewModel,
        onClick
    )
}
