/*
 * Renders the notifications sheet: the view model's UI state is collected and passed to
 * StatusContent, which wraps the recharge-mean page inside a centered, sheet-colored box.
 */
package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.charge.recharge.RechargeMeanPage
import utils.ScreenUtils
import app.theme.LocalAppTheme
import app.ui.SheetSurface
import app.ui.StatusContent

@Composable
fun NotificationsScreen(viewModel: PassFeatureViewModel) {
    val data = viewModel.uiState.collectAsState()
    SheetSurface {
        // Starts from a bare Modifier on each recomposition, so the width choice below never
        // stacks on a previous one.
        var modifier: Modifier = Modifier
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = LocalAppTheme.current.backgroundColors.sheet.color,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Phones use the whole width, larger screens a fixed-width column
            modifier = when (ScreenUtils.isPhone()) {
                true -> modifier
                // On a screen that is not a phone, the content is 500 dp wide and full height,
                // centered by the Box.
                false -> modifier.width(500.dp).fillMaxHeight()
            }
            // The status is read from the collected uiState value, so a new state recomposes this
            // call.
            StatusContent(modifier = modifier, status = data.value) {
                RechargeMeanPage(viewModel)
            }
        }
    }
}
