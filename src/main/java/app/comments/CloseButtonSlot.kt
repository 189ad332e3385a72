/*
 * Draws the top bar's trailing slot from the page model: either a close icon button that reports
 * onSubmitted to the listener, or an empty 32 dp box.
 */
package app.comments

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.converters.trueOrNull

class CloseButtonSlot(private val topBarState: CommentPageModel, private val navigator: CommentListener) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The button appears only when trueOrNull() on isSubmitting gives a non-null value.
        // Otherwise the elvis falls through to the spacer, which keeps the slot's size so the row
        // does not shift.
        topBarState.isSubmitting.trueOrNull()?.let {
            IconButton(onClick = navigator::onSubmitted, content = ContributionComposables.closeButtonContent)
        } ?: Spacer(Modifier.size(32.dp))
    }
}
