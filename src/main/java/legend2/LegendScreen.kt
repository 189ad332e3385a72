/*
 * Draws the map legend as a bottom sheet: a panel whose body is a scrolling list of legend groups.
 * Each group appears as a centred, upper-case heading above a card with that group's entries. The
 * screen observes two flows from LegendState, a status and the list of groups, and draws the list
 * only inside StatusContent for the current status. Dismissing the sheet calls the listener's
 * onBack.
 */
package legend2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.cards.AppCard
import app.insets.combinePadding
import app.ui.components2.PanelScreen
import app.ui.components2.TopBarStyle
import app.theme.LocalAppTheme
import app.ui2.TextSizes as AppFontSizes
import app.ui2.Fonts as AppFonts
import app.ui.BottomSheetOverlay
import app.ui.StatusContent
import app.ui.rememberScope
import com.norvirio.android.R
import java.util.Locale
import legend3.LegendGroupViewModel

/**
 * The screen showing the Map Legend.
 */
@Composable
public fun LegendScreen(viewModel: LegendState, listener: LegendListener) {
    // Observed as Compose state, so the screen recomposes whenever the status or the groups
    // change.
    val uiState = viewModel.uiState.rememberScope()
    val legendGroups = viewModel.legendGroups.rememberScope()
    // Remembered across recompositions, so the scroll position survives updates to the groups.
    val listState = rememberLazyListState()
    // Dismissing the sheet hands control back through the listener's back callback.
    BottomSheetOverlay(onDismissed = listener::onBack) {
        // The panel's paddingValues are used below to start the list beneath its header, with 20dp
        // extra at the top.
        PanelScreen(
            title = stringResource(R.string.generic_legend),
            containerColor = LocalAppTheme.current.colors.background.primary,
            topBarStyle = TopBarStyle.NONE,
            content = { paddingValues ->
            StatusContent(status = uiState.value) {
                // Uses the same background colour as the panel container and fills the available
                // space.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppTheme.current.colors.background.primary),
                    state = listState,
                    // System bar insets plus room below the sheet header and at the bottom
                    contentPadding = combinePadding(
                        WindowInsets.systemBars
                            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                            .asPaddingValues(),
                        PaddingValues(top = paddingValues.calculateTopPadding() + 20.dp, bottom = 48.dp),
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Lazy list keys must be unique, so each group title must differ from the
                    // others; the keys also let Compose keep each item's state when the list
                    // changes.
                    items(legendGroups.value, key = { it.title }) { legendGroup ->
                        LegendItem(legendGroup)
                    }
                }
            }
        })
    }
}

/**
 * Renders one legend group: its title is upper-cased with Locale.ROOT so the result does not
 * depend on the device language, followed by a padded card holding the group's entries.
 */
@Composable
public fun LegendItem(legendGroup: LegendGroupViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = legendGroup.title.uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 36.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.subtitle.merge(
                TextStyle(
                    fontSize = AppFontSizes.small,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.primary,
                ),
            ),
        )
        // LegendItemsContent draws the entries inside a card inset 16dp at the sides and 8dp above
        // and below.
        AppCard(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            LegendItemsContent(legendGroup)
        }
    }
}
