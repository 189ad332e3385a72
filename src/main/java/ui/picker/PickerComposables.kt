/*
 * Renders a picker dialog body in a column: a title, a spinner while loading, the items as a list
 * or grid, and a cancel button. Items and the loading flag are read from the view model's state
 * flows, so new values redraw the body. Each item is drawn by the caller's itemUI, and cancel is
 * handed to listener.onBack.
 */
package ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.feedback.card.TertiaryButton
import app.theme.lazyColorScheme
import app.title.DialogTitle
import app.ui.WeightedGrid
import app.ui.components3.ButtonState
import app.ui.rememberScope
import com.norvirio.android.R

@Composable
fun <T> pickerContent(
    title : String,
    layoutMode: Int = 1,
    viewModel: PickerViewModelContract<T>,
    listener : PickerListener,
    itemUI: @Composable (T) -> Unit,
    header: (@Composable () -> Unit)? = null
){
    val items by viewModel.itemsState.rememberScope()
    val isLoading by viewModel.loadingState.rememberScope()
    val contentColor = lazyColorScheme.current.colors().primary.main
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {


        // header is passed to DialogTitle as its endContent and may be null.
        DialogTitle(text = title, color = contentColor, endContent = header)

        // The spinner is drawn above the items rather than in their place, so items already loaded
        // stay visible while loading.
        if (isLoading) {
            CircularProgressIndicator(
                Modifier.size(36.dp),
                color = lazyColorScheme.current.accents().loader,
                strokeWidth = 3.dp
            )
        }

        // weight(1f) gives the items all the height left after the title, spinner and button, so
        // the cancel button stays in view however long the list is.
        val modifier = Modifier.fillMaxWidth().weight(1f)
        // Modes 0 and 1 show a plain list, every other mode a weighted grid
        when (layoutMode) {
            0, 1 -> {
                // Remembered so the scroll position survives recomposition while the mode stays 0
                // or 1.
                val lazyListState = rememberLazyListState()
                LazyColumn(
                    modifier = modifier,
                    lazyListState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ){
                    items(items) {
                        itemUI(it)
                    }
                }
            }
            else -> {
                // Here layoutMode is the column count, so layoutMode 3 gives three columns. The
                // empty separator lambdas draw nothing between cells, and scrolling comes from
                // verticalScroll.
                WeightedGrid(
                    modifier.verticalScroll(rememberScrollState()),
                    items = items,
                    columns = layoutMode,
                    columnSeparator = {},
                    rowSeparator = {},
                ) { _, item ->
                    itemUI(item)
                }

            }
        }

        // zIndex(999f) draws the cancel button above its siblings in the column.
        TertiaryButton(
            state = ButtonState(
                text = stringResource(R.string.generic_actions_cancel),
            ), onClick = listener::onBack, modifier = Modifier
                .fillMaxWidth()
                .zIndex(999f)
                .height(IntrinsicSize.Max),
        )
    }
}
