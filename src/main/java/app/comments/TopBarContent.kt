/*
 * Draws the top bar's add action, whose click is reported to the listener as onDismissed.
 */
package app.comments

import androidx.compose.runtime.Composable
import app.ui.components2.ActionButtons

class TopBarContent(private val navigator: CommentListener) {
    @Composable
    operator fun invoke() {
        ActionButtons.AddButton(onClick = navigator::onDismissed)
    }
}
