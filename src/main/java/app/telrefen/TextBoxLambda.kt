/*
 * Builds the top bar with an empty title and top-bar inset padding. The given composable, wrapped
 * in ContentWrapperLambda, fills the navigation icon slot.
 */
package app.telrefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.bars.TopBar as TextContent
import insets.topBarInsets as topBarPadding

internal class TextBoxLambda(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextContent(
            modifier = Modifier.topBarPadding(),
            title = "",
            navigationIcon = { ContentWrapperLambda(content)() }
        )
    }
}
