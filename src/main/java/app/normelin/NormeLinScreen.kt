/*
 * Draws the sheet as a themed surface holding a Scaffold whose background is the scheme's
 * container surface color. The top bar shows the state's resolved title, and its right-hand button
 * calls the navigator's onBack. The body shows the state's empty-state status message. Because the
 * content slot is EmptyPlaceholder's lambda, which draws nothing, only the status message is
 * visible.
 */
package app.normelin

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorSchemeFactory
import app.ui.SheetSurface
import app.ui.StatusContent
import app.ui.components2.ActionButtons
import app.ui.components2.UITopAppBar as TopAppBar
import androidx.compose.foundation.layout.statusBarsPadding

@Composable
fun NormeLinScreen(
    viewModel: NormeLinUiState,
    listener: NormeLinNavigator
) {
    SheetSurface {
        // The color is read inside SheetSurface, so it follows the current composition's color
        // scheme.
        val containerColor = ColorSchemeFactory.lazyColorScheme.current.container.surface.color
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier.statusBarsPadding(),
                    title = viewModel.title.resolve(),
                    rightActionContent = {
                        ActionButtons.AddButton(
                            onClick = listener::onBack,
                        )
                    },
                )
            },
            backgroundColor = containerColor,
            content = { padding ->
                StatusContent(
                    modifier = Modifier.padding(padding),
                    status = viewModel.emptyState,
                    content = EmptyPlaceholder.emptyPlaceholder
                )
            }
        )
    }
}
