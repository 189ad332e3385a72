/*
 * Wraps the app bar in a Box tagged topAppBar. When the bar is hidden, the Box stays in place but
 * empty, so the header layout still finds that id.
 */
package app.header2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.drawing.TextStyles
import app.ui.components2.TopBar as AppBar

@Composable
public fun TopAppBar(
    hideAppBar: Boolean,
) {
    Box(modifier = Modifier.layoutId("topAppBar")) {
        if (!hideAppBar) {
            AppBar(
                title = TextStyles.EMPTY,
                navigationIcon = TopAppBarSlots.navigationIcon,
                actions = TopAppBarSlots.actions,
            )
        }
    }
}
