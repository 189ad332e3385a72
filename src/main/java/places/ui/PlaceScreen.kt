/*
 * Lays out the place search screen as a sheet surface holding a scaffold. The search field is the
 * top bar and a lazy list of results is the body. The places, history and loading states are
 * obtained through rememberScope and passed as State to buildPlaceList, so reading their values
 * happens while the list is built. A single remembered focus requester is shared by the search
 * field and the launch effect.
 */
package places.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.theme.ColorSchemeFactory
import app.ui.SheetSurface
import app.ui.clickableItem
import app.ui.rememberScope
import app.search.lines.LineViewModel
import places.items.PlaceLine

@Composable
fun PlaceActivityComposeUI(viewModel: PlaceActivityVM, listener: PlaceActivityActions) {
	val places = rememberScope(viewModel.placesState)
	val hasHistory = rememberScope(viewModel.historyState)
	val isLoading = rememberScope(viewModel.loadingState)
	val listState = rememberLazyListState()
	// Remembered so the requester given to the field stays the same across recompositions;
	// otherwise the launch effect could focus a requester the field no longer uses.
	val focusRequester = remember {
		FocusRequester()
	}
	// Puts the focus on the search field once the screen is shown
	LaunchedEffect(true) {
		focusRequester.requestFocus()
	}
	SheetSurface {
		// The scaffold's padding becomes the list's content padding, so the first rows start below
		// the top bar.
		Scaffold(
			topBar = {
				SearchFieldContent(listener, focusRequester, viewModel)
			},
			content = { paddingValues ->
				LazyColumn(state = listState, contentPadding = paddingValues) {
					buildPlaceList(isLoading, places, listener, hasHistory)
				}
			}
		)
	}
}

/**
 * Draws one result line on a clickable, item-colored surface, and a click hands that same line to
 * onItemClick.
 */
@Composable
fun PlaceItem(item: LineViewModel, onItemClick: (LineViewModel) -> Unit) {
	Surface(
		modifier = Modifier.clickableItem(onClick = { onItemClick(item) }),
		color = ColorSchemeFactory.lazyColorScheme.current.container.item.normal.background
	) {
		PlaceLine(item)
	}
}
