/*
 * Draws the screen scaffold with the state's title and a top-bar icon button that calls onFinish.
 * While state.isLoading is true, it also shows an add button that calls onBack.
 */
package app.vehicle.screen

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.ActionButtons
import components.ScreenScaffold
import modifiers.appBarPadding

class ScreenLayout(
    private val state: VehicleScreenState,
    private val listener: FinishListener
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.appBarPadding()
        val title = state.title
        val iconButton = closeIconContent
        // Both clicks call the listener through method references.
        ScreenScaffold(
            modifier = modifier,
            title = title,
            topBar = { IconButton(onClick = listener::onFinish, content = iconButton) },
            content = { if (state.isLoading) ActionButtons.AddButton(onClick = listener::onBack) }
        )
    }
}
