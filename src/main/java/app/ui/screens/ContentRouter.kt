/*
 * Draws an item view model with the composable that matches its runtime type, and offers overloads
 * that fill in parameters and pass them on to that one dispatcher. Slot and chip items become list
 * rows (ShowList), carousel text items become ViewModelSection, text items become ContentChip, and
 * any other type draws nothing. Every overload ends in Route, so a new item type needs only one
 * new branch there.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components3.ChipItemModel
import app.ui.components3.ComposableSlotItem
import app.ui.components3.ItemViewModel
import app.ui.components3.TextCarouselItemViewModel
import app.ui.components3.TextViewModel

@Composable
fun Route(
    modifier: Modifier = Modifier,
    contentModifier : Modifier = Modifier.padding(12.dp, 8.dp).size(26.dp),
    viewModel: ItemViewModel,
    onClick : (() -> Unit)? = null
) {

    when (viewModel) {
        is ComposableSlotItem, is ChipItemModel -> {
            ShowList(
                modifier = modifier,
                contentModifier = contentModifier,
                viewModel = viewModel,
                onClick = onClick
            )
        }
        is TextCarouselItemViewModel -> {
            // Carousel items ignore the caller's contentModifier and onClick. The image gets its
            // own start padding of 12 dp and the same 26 dp size, and no click action is wired up.
            ViewModelSection(
                modifier = modifier,
                imageModifier = Modifier.padding(start = 12.dp).size(26.dp),
                viewModel = viewModel
            )
        }
        is TextViewModel -> {
            ContentChip(
                modifier = modifier,
                contentModifier = contentModifier,
                viewModel = viewModel,
                onClick = onClick
            )
        }
        else -> {

        }
    }

}

/** [Route] under the names the account sections call it by. */
@Composable
fun route(modifier: Modifier = Modifier, model: ItemViewModel, onClick: (() -> Unit)? = null) = Route(modifier, viewModel = model, onClick = onClick)

object ContentRouter {
    // Keeps Route's default modifier and contentModifier, so only the model and the click action
    // are passed on.
    @Composable
    fun route(viewModel: ItemViewModel, viewAction: () -> Unit) = Route(viewModel = viewModel, onClick = viewAction)

    /** An item row of the charge box sections; without onClick it is not clickable. */
    @Composable
    fun route(modifier: Modifier = Modifier, item: ItemViewModel, onClick: (() -> Unit)? = null) = Route(modifier, viewModel = item, onClick = onClick)

    /** The technical-information row, opened by [sharedActions]. */
    @Composable
    fun route(charges: ChipItemModel, sharedActions: () -> Unit) = Route(viewModel = charges, onClick = sharedActions)
}
