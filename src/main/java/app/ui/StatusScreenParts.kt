package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImageResourceColored
import app.theme.LocalColorScheme
import app.ui.components2.ImageButton
import com.norvirio.android.R

/** The close button of a status screen's top bar. */
@Composable
fun StatusNavigationIcon(listener: StatusViewListener) =
    ImageButton(image = ComposeImageResourceColored(R.drawable.design_ic_close) { LocalColorScheme.current.icons.tint }, action = listener::onBack)

/** The screen's content, scrolling with the view state's scroll state, under the save onboarding when it has one. */
@Composable
fun StatusBody(viewModel: SaveViewState, content: @Composable ColumnScope.() -> Unit, listener: StatusViewListener, bottomBarHeight: MutableState<Int>) {
    Box(Modifier.fillMaxSize()) {
        // The content scrolls itself with the state's scrollState (the settings screen's Column does);
        // scrolling it here too measured that Column with an infinite height.
        Column(Modifier.fillMaxSize(), content = content)
        if (viewModel.hasOnboarding) SaveDialog(listener, viewModel, bottomBarHeight.value)
    }
}

/** A dimmed layer over the screen that takes the taps. */
@Composable
fun SaveOverlay(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) =
    Box(modifier.background(Color.Black.copy(alpha = 0.5f)).clickable(remember { MutableInteractionSource() }, null, onClick = onClick)) { content() }
