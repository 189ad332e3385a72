package app.pool.listing

import ad.view.AdIdViewModel
import ad.view.LoadState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.image.ComposeImageResourceColored
import app.planner.StepCardContent
import app.planner.TalreTorViewModel
import app.ui.ImageContent
import app.ui.ListEntry
import app.ui.StatusContent
import com.norvirio.android.R

/** The list's top bar action: closes the list. */
@Composable
fun HomeTabItem(listener: PoolListListener) = IconButton(onClick = listener::onSubmitted) {
    ImageContent(imageModifier = Modifier.size(24.dp), image = ComposeImageResourceColored(R.drawable.design_ic_close, null))
}

/** Above the list: the filters button (when the list has filters) and the ad banner. */
@Composable
fun ListingScreenContent(component: PoolListViewModel, listener: PoolListListener) {
    PoolListPageIndicator(component, listener)
    PoolListLoadingBanner(component)
}

/** The pools: the list's status until they are listed, then one card each; the last card asks for the next page. */
@Composable
fun PoolListPageContent(
    state: LazyListState, poolState: State<ListEntry>, items: State<List<TalreTorViewModel>>, event: State<Boolean>,
    listener: PoolListListener, component: PoolListViewModel,
) = StatusContent(Modifier.fillMaxSize(), poolState.value) {
    LazyColumn(state = state, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(items.value) { i, item ->
            StepCardContent(modifier = Modifier.clickable { listener.onItemClick(i) }, viewModel = item)
            if (i == items.value.lastIndex) LaunchedEffect(items.value.size) { listener.onMapClick() }
        }
        if (event.value) item { Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() } }
    }
}

/** The list's native ad: no ad is ever loaded, so nothing is drawn. */
@Composable
fun ResultBodyContent(componentState: AdIdViewModel, viewState: LoadState) = Unit

/** Opens the filters, through the listener's refresh. */
class OpenFiltersFunction(private val listener: PoolListListener) : () -> Unit {
    override fun invoke() = listener.onRefresh()
}

/** The filters icon, with the number of active filters when there are some. */
@Composable
fun PoolSettingsIconContent(scrollIndex: State<Int?>) = Box {
    ImageContent(imageModifier = Modifier.size(24.dp), image = ComposeImageResourceColored(R.drawable.design_ic_filter, null))
    scrollIndex.value?.takeIf { it > 0 }?.let { Text(it.toString(), Modifier.align(Alignment.TopEnd), fontSize = 10.sp) }
}
