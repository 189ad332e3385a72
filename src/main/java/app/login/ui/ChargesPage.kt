/*
 * Draws the charges screen inside a bottom-sheet surface: a panel with a back button and a themed
 * background, whose body is passed to StatusContent together with the view model's UI state. The
 * number of items sets the layout. Exactly one item is drawn on its own, and any other count goes
 * into a scrollable tab row that opens at the view model's selected tab.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.semantics.testTag
import app.tab.TabLayout
import app.theme.ColorSchemeFactory
import app.ui.BottomSheets
import app.ui.StatusContent
import app.ui.pluralString
import app.ui.rememberScope
import navigation.BackButton
import app.ui.components2.PanelScreen
import com.norvirio.android.R

@Composable
fun ChargesPage(viewModel: ChargesViewModel, listener: ChargesListener) {
    val uiState by viewModel.uiState().rememberScope()
    val items by viewModel.items().rememberScope()
    BottomSheets.SheetSurface(
        content = {
            PanelScreen(
                modifier = Modifier.testTag("chargesP-page"),
                title = R.plurals.generic_charge.pluralString(999),
                actions = { BackButton(onClick = listener::onBack) },
                containerColor = ColorSchemeFactory.lazyColorScheme.current.container.background.color,
                content = {
                    StatusContent(status = uiState) {
                        // A single item skips the tab bar and shows its content directly. An empty
                        // list still takes the tab branch.
                        if (items.size == 1) {
                            items.first()
                                .content()
                        } else {
                            TabLayout(
                                containerColor = ColorSchemeFactory.lazyColorScheme.current.container.background.color,
                                initialPage = viewModel.selectedTab(),
                                tabs = items,
                                scrollable = true
                            )
                        }
                    }
                },
            )
        }
    )
}
