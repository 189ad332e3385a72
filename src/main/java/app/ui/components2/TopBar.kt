package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Modifier

/**
 * A top bar with the title on up to [maxLines] lines, the navigation icon when given, and the
 * actions; [type] 0 is the small bar, any other the large one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    maxLines: Int = 1,
    type: Int = 0,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val titleContent: @Composable () -> Unit = { Text(title, maxLines = maxLines, overflow = TextOverflow.Ellipsis) }
    val icon: @Composable () -> Unit = { navigationIcon?.invoke() }
    if (type == 0) TopAppBar(title = titleContent, modifier = modifier, navigationIcon = icon, actions = actions)
    else LargeTopAppBar(title = titleContent, modifier = modifier, navigationIcon = icon, actions = actions)
}
