/*
 * Wraps a notice model in a medium-rounded surface tinted by its own background color, then picks
 * the body composable by the model's runtime type.
 */
package app.alert

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.AppShapes as ChargemapShapes

@Composable
fun NoticeContent(
    modifier: Modifier = Modifier,
    viewModel: ContentProvider,
    onClick: (() -> Unit)?,
) {
    Surface(
        modifier = modifier,
        shape = ChargemapShapes.medium,
        color = viewModel.backgroundColor()
    ) {
        // Any other ContentProvider type leaves the tinted surface empty.
        when (viewModel) {
            is WarningCard -> AlertCard(viewModel, onClick)
            is ThemedNotice -> NoticeScreen(viewModel, onClick)
            else -> {}
        }
    }
}
