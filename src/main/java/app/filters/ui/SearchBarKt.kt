/*
 * Draws a pill-outlined search field that reads its text from SearchState and leaves drawing the
 * row to SearchFieldContent. A tap anywhere on the surface calls the listener's openSearch. Taps
 * on the clear icon are handled inside SearchFieldContent instead.
 */
package app.filters.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.expensereport.screen.ReportListener
import app.theme.ColorSchemeFactory.lazyColorScheme

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    viewModel: SearchState,
    listener: ReportListener
) {
    // Collecting the StateFlow recomposes the bar whenever searchText changes, and null is passed
    // on to mean that no text is set.
    val searchText by viewModel.searchText.collectAsState()


    // The border uses RoundedCornerShape(percent = 50), so a bar 40dp tall gets 20dp corner radii
    // and a full pill outline.
    Surface(
        modifier = modifier.border(
            width = 1.dp,
            color = lazyColorScheme.current.inputs.search.border.normal,
            shape = RoundedCornerShape(percent = 50)
        )
            .testTag("hp-searchLocationINP"),
        color = lazyColorScheme.current.inputs.search.background.normal,
        onClick = { listener.openSearch() },
        content = {
            SearchFieldContent(listener, searchText)
        }
    )
}
