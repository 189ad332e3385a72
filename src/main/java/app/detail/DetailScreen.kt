/*
 * Builds the detail screen inside a bottom sheet surface: a panel titled with the detail-info
 * string, colored with the current theme's container color, with a back button leading.
 */
package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ColorSchemeFactory
import app.ui.BottomSheets
import app.ui.components2.PanelScreen
import com.norvirio.android.R

@Composable
fun DetailScreen(
    viewModel: DetailItemsProvider,
    listener: DetailListener
) {
    BottomSheets.SheetSurface {
        PanelScreen(
            title = stringResource(R.string.charge_box_detail_info),
            containerColor = ColorSchemeFactory.lazyColorScheme.current.colors.container.color,
            leadingIcon = { BackButtonContent(listener) },
            content = { viewPadding ->
            DetailScaffoldContent(
                viewModel = viewModel,
                paddingValues = viewPadding
            )
        })
    }
}
