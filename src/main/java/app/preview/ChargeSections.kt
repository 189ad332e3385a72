/*
 * Shows a paged list of charge groups driven by a ChargeListContract view model, and collects its
 * state flows as Compose state. The list is wrapped in ChargeEmptyState, which receives the
 * selection, the charge origin and the filter value, and renders the LazyColumn as its trailing
 * content. The column holds an optional top slot, a title and report list for each group, and a
 * footer item while loading is true. Reaching the bottom calls the view model's loadNextPage
 * through LoadNextChargesRef.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.charge.empty.ChargeEmptyState
import app.expense.ui.ExpenseReportList
import app.expense.ui.TitleText
import app.login.ui.ChargesListener
import app.theme.ColorSchemeFactory
import app.ui.list.OnBottomReached
import app.ui2.Dimens
import chargelist.ChargeListContract
import chargelist.PrivateChargeListVM
import chargelist.PublicChargeListVM
import chargelist.ChargeType as ChargeOrigin
import feature.charges.detail.LoadState as ChargeSelection

@Composable
fun ChargeSections(modifier: Modifier = Modifier, viewModel: ChargeListContract, listener: ChargesListener, topContent: (@Composable () -> Unit)? = null, title: String? = null) {
    val state = viewModel.uiState
    val hasValue = viewModel.hasValueFlow.collectAsState().value
    // A null selection is replaced by ChargeSelection.EMPTY, so the empty-state composable never
    // receives null.
    val selectedItem = state.selectedItem.collectAsState().value ?: ChargeSelection.EMPTY
    val filter = state.filter.collectAsState().value
    val charges by state.charges.collectAsState()
    val showFooter by state.loading.collectAsState()
    // The origin comes from the view model's runtime type. Any implementation other than the
    // public or private one is treated as Domestic.
    val origin = when (viewModel) {
        is PublicChargeListVM -> ChargeOrigin.Public
        is PrivateChargeListVM -> ChargeOrigin.Company
        else -> ChargeOrigin.Domestic
    }
    // Remembered so the scroll position survives recomposition. The same state is watched by
    // OnBottomReached below.
    val listState = rememberLazyListState()
    ChargeEmptyState(
        isBusiness = hasValue,
        chargeType = origin,
        state = selectedItem,
        errorMessage = filter,
        onMessageClick = listener::onDismiss,
        reloadFirstCharge = viewModel::refresh,
    ) {
        LazyColumn(
            modifier = modifier
                .background(ColorSchemeFactory.lazyColorScheme.current.container.background.value, RectangleShape)
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = Dimens.fabSize() + 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This item is emitted with a fixed key even when topContent is null, which leaves an
            // empty first item.
            item(key = "TopContent") {
                topContent?.invoke()
            }
            items(charges) { item ->
                TitleText(item.title)
                ExpenseReportList(
                    items = item.charges,
                    onClick = listener::onChargeSelected,
                    evMobility = title
                )
            }
            if (showFooter) {
                item(
                    key = null,
                    contentType = "Footer",
                    content = ItemPreviews.itemPreview
                )
            }
        }
        listState.OnBottomReached(
            loadMore = LoadNextChargesRef(viewModel),
        )
    }
}
