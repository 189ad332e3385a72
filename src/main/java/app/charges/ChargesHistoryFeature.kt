/*
 * Shows the charge history as a card that expands down from the top once the view model emits a
 * non-empty list, and shrinks back toward the top when the list empties. Each pair becomes a text
 * row with the first element as the title and the second as the subtitle, plus a lightning icon
 * and a chevron. Taps go through a HistoryItemClickAction built from the listener and the row's
 * index.
 */
package app.charges

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.ui.components3.TextViewModel
import lifecycle.collectAsStateWithLifecycle
import app.ui.screens.ContentRouter
import com.norvirio.android.R

@Composable
fun ChargesHistory(
    modifier: Modifier = Modifier,
    viewModel: HistoryViewModel,
    listener: HistoryListener
) {
    val items = viewModel.historyItems.collectAsStateWithLifecycle()
    // An empty list hides the whole surface, so no empty card is ever drawn.
    AnimatedVisibility(
        visible = items.value.isNotEmpty(),
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top)
    ) {
        contentSurface(
            modifier = modifier
        ) {
            Column {
                // The index is the row's position in the list currently emitted, so clicks
                // identify rows by position rather than by content.
                items.value.forEachIndexed { index, item ->
                    ContentRouter.route(
                        item = TextViewModel(
                            title = item.first,
                            subtitle = item.second,
                            leadingIcon = listOf(
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_lightning_out,
                                    LightningIcon.tint
                                )
                            ),
                            trailingIcon = listOf(
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_chevron_forward,
                                    ChevronIcon.tint
                                )
                            ),
                            style = ItemStyle.value,
                            titleColor = ItemColors.value
                        ),
                        onClick = HistoryItemClickAction(
                            listener = listener,
                            index = index
                        )
                    )
                }
            }
        }
    }
}
