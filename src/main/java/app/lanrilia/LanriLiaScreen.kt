/*
 * Draws the charge-box sheet: a full-width box with the theme's sheet background, centring a
 * StatusContent that shows LanriLiaContent according to the view model's current status entry.
 */
package app.lanrilia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SheetSurface
import app.ui.StatusContent
import app.ui.rememberScope
import utils.ScreenUtils
import app.theme.ColorSchemeFactory

@Composable
internal fun LanriLiaScreen(viewModel: LanriLiaViewModelContract, listener: LanriLiaListener) {
    val uiState = viewModel.uiState.rememberScope()
    SheetSurface {
        Box(
            modifier = Modifier.fillMaxWidth().background(ColorSchemeFactory.lazyColorScheme.current.background().sheet.color),
            contentAlignment = Alignment.Center
        ) {
            // Outside of phones the content is limited to a fixed width
            val modifier: Modifier = when (ScreenUtils.isPhone()) {
                true -> Modifier
                false -> Modifier.width(500.dp).fillMaxHeight(1.0f)
            }
            // LanriLiaViewModel exposes uiState as a StateFlow fixed at ComposeStatusSuccess, so
            // with that view model the status passed here does not change.
            StatusContent(modifier, uiState.value) {
                LanriLiaContent(viewModel, listener)
            }
        }
    }
}
