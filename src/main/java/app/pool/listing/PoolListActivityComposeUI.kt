/*
 * Builds the pool list screen in Compose. PoolListActivityContent collects the view model's pins,
 * pool state and event flow through rememberScope, and creates one lazy list state. That state
 * goes both to an index reporter and to the page content, which sit with the listing header inside
 * a sheet surface panel. The reporter tells the listener which item range is on screen. A loading
 * banner card collapses its height once its ad view state leaves Loading. A settings icon button
 * appears only when the view model exposes a scroll index.
 */
package app.pool.listing

import ad.view.LoadState as AdViewState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory.lazyColorScheme
import app.ui.rememberScope
import app.ui.BottomSheets.SheetSurface
import app.ui.components2.PanelScreen
import app.ui.components2.TopBarStyle
import androidx.compose.foundation.layout.Column
import app.ui2.Icons

@Composable
fun PoolListActivityContent(
    viewModel: PoolListViewModel,
    listener: PoolListListener
) {
    val items = rememberScope(viewModel.pins)
    val poolState = rememberScope(viewModel.poolState)
    val event = rememberScope(viewModel.eventFlow)
    // The same state object is passed to the index reporter and to PoolListPageContent, so the
    // reported indexes describe the list built from this state.
    val state = rememberLazyListState()
    PoolListActivityComposeUIIndexes(
        state = state,
        listener = listener,
    )
    SheetSurface {

        // The panel has no top bar style, and its only action is the home tab item.
        PanelScreen(
            title = viewModel.getTitle(),
            topBarStyle = TopBarStyle.NONE,
            containerColor = lazyColorScheme.current.container.form.badge,
            actions = {
                HomeTabItem(listener)
            },
            content = { padding -> Column(Modifier.padding(padding)) {
                ListingScreenContent(
                    component = viewModel,
                    listener = listener
                )
                PoolListPageContent(
                    state = state,
                    poolState = poolState,
                    items = items,
                    event = event,
                    listener = listener,
                    component = viewModel
                )
            } }
        )
    }
}


// Reports the indexes of the first and last visible items whenever the visible items change.
@Composable
fun PoolListActivityComposeUIIndexes(
    state: LazyListState, listener: PoolListListener
) {
    val summaries = state.layoutInfo.visibleItemsInfo
    // The pair is recomputed only when the visible items list changes, and it is null when nothing
    // is visible; for example, items 3 through 7 on screen give Pair(3, 7).
    val indexes = remember(summaries) {
        state.layoutInfo.visibleItemsInfo.takeIf { it.isNotEmpty() }
            ?.run { Pair(first().index, last().index) }
    }
    // Keying on the pair restarts the effect only when the first or last index changes, so
    // scrolling within the same range sends no repeat call, and a null pair sends nothing.
    LaunchedEffect(
        key1 = indexes
    ) {
        indexes?.let {
            listener.onIndexesChanged(
                first = it.first,
                last = it.second
            )
        }
    }
}

@Composable
internal fun PoolListLoadingBanner(
    component: PoolListViewModel,
) {
    val viewModel = rememberScope(component.poolDetail)
    var state = remember { mutableStateOf(AdViewState.Loading) }
    // Nothing is drawn while poolDetail holds null, and the card is skipped entirely once the
    // state is Error.
    viewModel.value?.let { item ->
        if (state.value != AdViewState.Error) {
            Card(
                modifier = Modifier.fillMaxWidth().animateContentSize().let {
                    if (state.value == AdViewState.Loading) {
                        it.padding(top = 16.dp, bottom = 2.dp)
                    } else {
                        it.height(0.dp)
                    }
                }.padding(horizontal = 16.dp),
                shape = Icons.iconSmall(),
                backgroundColor = lazyColorScheme.current.container.footer.icon.idle,
                border = BorderStroke(1.dp, lazyColorScheme.current.container.footer.icon.idle),
                elevation = 0.dp,
                content = {
                    ResultBodyContent(
                        componentState = item,
                        viewState = state.value
                    )
                }
            )
        }
    }
}

@Composable
fun PoolListPageIndicator(
    component: PoolListViewModel,
    listener: PoolListListener
) {
    // The button exists only when the view model's scrollIndex flow is non-null; that flow is then
    // collected with rememberScope.
    component.scrollIndex?.let { value ->
        val scrollIndex = rememberScope(value)
        IconButton(
            onClick = OpenFiltersFunction(listener),
            content = { PoolSettingsIconContent(scrollIndex) }
        )
    }
}
