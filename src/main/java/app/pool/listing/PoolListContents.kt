package app.pool.listing

import ad.view.AdViewModel2
import ad.view.LoadState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.planner.StepCardContent
import app.planner.TalreTorViewModel
import app.theme.lazyColorScheme
import app.ui.ImageContent
import app.ui.ListEntry
import app.ui.NativeAdUI
import app.ui.StatusScreen
import app.ui.components2.RemoveButton
import com.norvirio.android.R

/** The list: the status of the search, else one summary card per pool; the last card asks for the next page. */
@Composable
fun PoolListPageContent(
    state: LazyListState, poolState: State<ListEntry>, items: State<List<TalreTorViewModel>>, event: State<Boolean>,
    listener: PoolListListener, component: PoolListViewModel
) {
    StatusScreen(Modifier.fillMaxSize(), poolState.value, lazyColorScheme.current.container.form.a) {
        LazyColumn(Modifier.fillMaxSize(), state) {
            itemsIndexed(items.value) { index, item ->
                StepCardContent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable { listener.onItemClick(index) }, viewModel = item)
                if (index == items.value.lastIndex) LaunchedEffect(index) { listener.onMapClick() }
            }
            if (event.value) item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}

/** Stays above the list: the filter button and the ad banner. */
@Composable
fun ListingScreenContent(component: PoolListViewModel, listener: PoolListListener) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            PoolListPageIndicator(component, listener)
        }
        PoolListLoadingBanner(component)
    }
}

/** The close button of the list's bar. */
@Composable
fun HomeTabItem(listener: PoolListListener) = RemoveButton(listener::onSubmitted)

/** The ad of the banner card; the card itself follows [viewState]. */
@Composable
internal fun ResultBodyContent(componentState: AdViewModel2, viewState: LoadState) =
    NativeAdUI(Modifier.fillMaxWidth(), componentState, NoAdListener)

private object NoAdListener : ad.view.AdUiListener {
    override fun onAdLoaded() = Unit
    override fun onAdClosed() = Unit
    override fun onAdClicked() = Unit
    override fun onAdFailed() = Unit
}

/** The filter button opens the filters (onRefresh). */
class OpenFiltersFunction(private val listener: PoolListListener) : () -> Unit {
    override fun invoke() = listener.onRefresh()
}

/** The filter icon, with the number of active filters beside it when there are any. */
@Composable
fun PoolSettingsIconContent(count: State<Int?>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ImageContent(Modifier.size(24.dp), Modifier.size(24.dp), ComposeImageResourceColored(R.drawable.design_ic_filter, null))
        count.value?.takeIf { it > 0 }?.let { Text(it.toString(), Modifier.padding(start = 4.dp)) }
    }
}
