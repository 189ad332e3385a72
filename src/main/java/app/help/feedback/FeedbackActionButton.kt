/*
 * Composable object that draws an ArticleTitleRow with the stored modifier, label and click
 * handler each time it is invoked.
 */
package app.help.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FeedbackActionButton(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ArticleTitleRow(modifier = modifier, text = label, onClick = onClick)
    }
}
