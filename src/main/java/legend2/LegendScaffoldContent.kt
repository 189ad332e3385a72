/*
 * Fills a scaffold body with the legend. StatusContent gets the current status and the screen
 * background colour, plus a block that draws Result with the padding, scaffold state and groups.
 * Reading state.value here makes the body recompose when the status changes.
 */
package legend2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.ColorSchemeFactory
import app.ui.ListEntry
import app.ui.StatusScreen
import legend3.LegendGroupViewModel
import m0.k0_2

@Composable
fun LegendScaffoldContent(
    padding: PaddingValues,
    state: State<ListEntry>,
    scaffoldState: k0_2,
    legendGroups: State<List<LegendGroupViewModel>>
) {
    val color = ColorSchemeFactory.lazyColorScheme.current.container.screen.background
    StatusScreen.StatusContent(status = state.value, backgroundColor = color) {
        Result(padding, scaffoldState, legendGroups)
    }
}
