/*
 * Composable that lays out the place list as a LazyColumn, taking its rows and its loading and
 * refreshing flags as Compose State. It hands row building to PlaceListBuilder together with the
 * screen's actions. The caller supplies the scroll state and the outer padding. The list adds its
 * own background, test tag and inset-based content padding.
 */
package places.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.plus
import app.search.lines.LineViewModel
import app.semantics.testTag
import app.theme.LocalThemeColors

class SearchResultsContent(
    val listState: LazyListState,
    val loadingState: State<Boolean>,
    val placesState: State<List<LineViewModel>>,
    val actions: PlaceActivityActions,
    val refreshingState: State<Boolean>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Because background comes before padding(paddingValues), the background colour also fills
        // the outer padding area. Only the horizontal and bottom system-bar insets go into the
        // content padding, so no top inset is added here.
        LazyColumn(
            modifier = Modifier.testTag("plc-srch-resultsList")
                .background(LocalThemeColors.current.background.primary.color)
                .fillMaxSize()
                .padding(paddingValues),
            state = listState,
            // Keeps the last rows clear of the system bars, plus some extra room at the bottom.
            contentPadding = WindowInsets.systemBars
                .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                .asPaddingValues() + PaddingValues(bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = PlaceListBuilder(
                loadingState,
                placesState,
                actions,
                refreshingState,
            )
        )
    }
}
