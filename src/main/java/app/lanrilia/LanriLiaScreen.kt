package app.lanrilia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrilia.LanriLiaContent
import app.ui.BottomSheets
import components.StatusContent
import components.collectAsUiState
import utils.ScreenUtils
import app.theme.ColorSchemeFactory

@Composable
internal fun LanriLiaScreen(viewModel: LanriLiaViewModelContract, listener: LanriLiaListener) {
    // The status wrapper below switches between loading, error and content according to this
    // state.
    val uiState = viewModel.uiState.collectAsUiState()
    BottomSheets {
        Box(
            modifier = h_2.c.background(ColorSchemeFactory.lazyColorScheme.current.background().sheet.color),
            contentAlignment = l1.a_2.a_3.e
        ) {
            // Outside of phones the content is limited to a fixed width
            val modifier: Modifier = when (ScreenUtils.isPhone()) {
                true -> Modifier
                // For example on a tablet the content is capped at 500 dp wide, fills the
                // available height, and stays centred by the box alignment.
                false -> h_2.b(h_2.q(Modifier, 500.dp), 1.0f)
            }
            StatusContent(modifier, uiState.value) {
                LanriLiaContent(viewModel, listener)
            }
        }
    }
}
