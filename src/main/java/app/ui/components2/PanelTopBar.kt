package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** NONE: a small bar that stays; DEFAULT: a large bar that collapses as the content scrolls. */
enum class TopBarStyle { NONE, DEFAULT }

/**
 * The top bar of [PanelScreen]: the leading icon (shown while the screen is [dismissable]), the
 * title and the actions, each row laid out by its arrangement. [expanded] follows whether the large
 * bar is still open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PanelTopBar(
    style: TopBarStyle,
    leadingIcon: (@Composable () -> Unit)?,
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    titleArrangement: Arrangement.Horizontal,
    actionsArrangement: Arrangement.Horizontal,
    containerColor: Color,
    dismissable: Boolean,
    actions: @Composable () -> Unit,
    expanded: MutableState<Boolean>,
) {
    val titleRow: @Composable () -> Unit = { Row(Modifier.fillMaxWidth(), horizontalArrangement = titleArrangement) { Text(title) } }
    val icon: @Composable () -> Unit = { if (dismissable) leadingIcon?.invoke() }
    val actionRow: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Row(horizontalArrangement = actionsArrangement) { actions() } }
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor, scrolledContainerColor = containerColor)
    SideEffect { expanded.value = scrollBehavior.state.collapsedFraction < 0.5f }
    when (style) {
        TopBarStyle.NONE -> TopAppBar(title = titleRow, navigationIcon = icon, actions = actionRow, colors = colors, scrollBehavior = scrollBehavior)
        TopBarStyle.DEFAULT -> LargeTopAppBar(title = titleRow, navigationIcon = icon, actions = actionRow, colors = colors, scrollBehavior = scrollBehavior)
    }
}
