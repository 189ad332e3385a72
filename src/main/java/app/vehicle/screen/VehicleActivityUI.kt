/*
 * Builds a paged selection sheet. VehicleActivityUI shows one page per entry of viewModel.tabs;
 * each entry pairs a VehicleScreenState with its VehicleSearchListener and is drawn by
 * VehicleScreenContent through contentLambda. Pages move only when viewModel.step changes. The top
 * bar shows the title of the page on screen and a close button that calls onBack. Each page may
 * show a search field above a list of rows built by VehicleTextButton; tapping a row hides the
 * keyboard and reports the row's index.
 */
package app.vehicle.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.SheetSurface
import app.ui.StatusContent
import app.ui.clickableItem
import app.ui.field.AutocompleteField
import app.ui.rememberScope
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

/**
 * Draws one list row as medium-weight body text in the theme's primary text colour, with a light
 * divider under it; the whole Column, divider included, takes the click.
 */
@Composable
internal fun VehicleTextButton(
    text: AnnotatedString,
    onClick: () -> kotlin.Unit
) {
    Column(
        modifier = Modifier
            .clickableItem(
                onClick = { onClick() }
            )
    ) {
        // fillMaxWidth makes the Column, and so its clickable area, span the full row width.
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp),
            text = text,
            style = TextStyle(
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.fontFamily
            )
                .copy(
                    color = LocalAppColors.current
                        .text
                        .primary
                )
        )
        Divider(color = LocalAppColors.current.ruler.light)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun VehicleActivityUI(
    viewModel: SelectionState,
    listener: FinishListener
) {
    // Each new step value re-keys the LaunchedEffect below.
    val selectedPage by rememberScope(viewModel.step)
    // initialPage makes the first frame open on the step's page with no scroll. pageCount is a
    // lambda, so the pager reads tabs.size whenever it needs the count.
    val h = rememberPagerState(
        initialPage = selectedPage,
        pageCount = {
            viewModel
                .tabs
                .size
        }
    )
    // Runs on first composition and again whenever selectedPage changes, cancelling any scroll
    // still running; for example, step 0 → 1 makes the pager jump to page 1 with no animation.
    LaunchedEffect(
        key1 = selectedPage
    ) {
        h.scrollToPage(
            selectedPage
        )
    }
    // Title follows the page shown, not the step; an empty tabs list would throw here.
    val current = viewModel.tabs[h.currentPage].first
    SheetSurface {
        // Swiping is turned off on the pager, so only step changes move it. Each page gets its
        // tabs pair through contentLambda.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = current.title) },
                    navigationIcon = {
                        IconButton(onClick = { listener.onBack() }) {
                            closeIconContent()
                        }
                    }
                )
            },
            content = {
                HorizontalPager(state = h, userScrollEnabled = false) { page ->
                    contentLambda(viewModel.tabs[page])
                }
            }
        )
    }
}

/**
 * Draws one search page. tabs and uiState are read through .value, so their changes recompose this
 * page.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun VehicleScreenContent(
    state: VehicleScreenState,
    listener: VehicleSearchListener
) {
    val items = rememberScope(state.tabs)
    val list = rememberScope(state.uiState)
    Column(
        modifier = Modifier
            .background(
                color = LocalAppColors.current
                    .container
                    .background
                    .primary,
                shape = RectangleShape
            )
    ) {
        // A null suggestions value leaves out the search field. Otherwise the field gets the
        // suggestions as items and sends every text change to updateSearch.
        state
            .suggestions
            ?.let { autocomplete ->
                AutocompleteField(
                    modifier = Modifier
                        .padding(8.dp),
                    itemList = autocomplete,
                    placeholder = stringResource(R.string.generic_actions_search),
                    onValueChange = listener::updateSearch,
                    borderColor = LocalAppColors.current
                        .ruler
                        .primary
                )
            }
        // The controller can be null, hence the safe call; hiding it first closes the keyboard the
        // search field may have opened.
        val keyboardController = LocalSoftwareKeyboardController.current
        // The current uiState value goes to StatusContent as status, and the row list goes in as
        // content.
        StatusContent(
            status = list.value,
            content = {
                LazyColumn {
                    // Each tab is a composable lambda that is called here to build its label;
                    // index is its place in the list, so tapping the third row calls
                    // onItemSelected(2).
                    itemsIndexed(items.value) { index, tab ->
                        VehicleTextButton(
                            text = tab(),
                            onClick = {
                                keyboardController?.hide()
                                listener.onItemSelected(index)
                            }
                        )
                    }
                }
            }
        )
    }
}
