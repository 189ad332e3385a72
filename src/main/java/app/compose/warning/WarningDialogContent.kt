/*
 * Renders a warning dialog footer through cancelButtonRow: the cancel label calls onStartButton,
 * and a ProductCard titled from titleRes fills the right half and calls onEndButton, with no
 * loading state.
 */
package app.compose.warning

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feedback.card.ProductCard
import app.ui.components3.ButtonState

class WarningDialogContent(
    val titleRes: Int,
    val onStartButton: () -> Unit,
    val onEndButton: () -> Unit
) : ComposableContent {

    @Composable
    override fun render() {
        cancelButtonRow(onClick = onStartButton) { modifier ->
            ProductCard(
                modifier = modifier,
                viewModel = ButtonState(stringResource(id = titleRes)),
                onClick = onEndButton
            )
        }
    }
}
