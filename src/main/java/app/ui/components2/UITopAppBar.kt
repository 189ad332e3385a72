package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A top bar with a title between a left and a right action; titleAlignment 0 centres the title. The
 * bar is drawn on [containerColor], its title and icons in [contentColor] when given.
 */
@Composable
fun UITopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    titleAlignment: Int = 0,
    leftActionContent: @Composable () -> Unit = {},
    rightActionContent: @Composable () -> Unit = {},
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
) = CompositionLocalProvider(LocalContentColor provides contentColor) {
    Row(modifier.background(containerColor).fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        leftActionContent()
        Box(Modifier.weight(1f)) {
            Text(title, Modifier.fillMaxWidth(), textAlign = if (titleAlignment == 0) TextAlign.Center else TextAlign.Start, maxLines = 1)
        }
        rightActionContent()
    }
}
