/*
 * Shows the feedback starter's status inside a sheet. When StatusContent renders its content, each
 * item becomes its own FeedbackStarterScreen entry, and the list falls back to one placeholder
 * when there are no items. An info note always comes first. The view model serves as both the
 * CommentList view model and its listener.
 */
package app.datepicker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comments.CommentList
import app.compose.surface.contentSurface
import app.ui.SheetSurface
import app.ui.StatusContent
import app.ui.rememberScope
import feedback3.FeedbackStarterViewModel

@Composable
fun StatusScreen(viewModel: FeedbackStarterViewModel) {
    val state = rememberScope(viewModel.state)
    SheetSurface {
        Surface(modifier = Modifier.fillMaxSize()) {
            StatusContent(status = state.value) {
                // Items are collected inside the StatusContent lambda, so they are only observed
                // while that content is composed.
                val items by rememberScope(viewModel.items)
                val itemComposables = if (items.isNotEmpty()) {
                    items.map { checkin ->
                        @Composable { FeedbackStarterScreen(checkin, viewModel) }
                    }
                } else {
                    // With no items the list still holds two entries, the info note followed by
                    // this placeholder.
                    listOf(CheckinEvaluatedComposables.placeholderLambda)
                }
                CommentList(
                    viewModel = viewModel,
                    listener = viewModel,
                    items = listOf(CheckinEvaluatedComposables.infoNoteLambda) + itemComposables
                )
            }
        }
    }
}

@Composable
fun StatusScreenPreview() {
    // The preview renders only the empty-state composable on a 16dp padded surface.
    contentSurface(Modifier.padding(16.dp), content = CheckinEvaluatedComposables.emptyStateLambda)
}
