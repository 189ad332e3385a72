/*
 * Wraps the Material TopAppBar as a transparent bar with no shadow, whose title alignment a flag
 * chooses.
 */
package app.ui.bars

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth

/** A flat bar with a title, centred when [centerTitle], and the navigation icon at the start. */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    centerTitle: Boolean = false,
    navigationIcon: @Composable () -> Unit = {},
) {
    // The title fills its slot, so TextAlign.Center centres it in the space left after the
    // navigation icon rather than across the whole bar.
    TopAppBar(
        title = { Text(title, modifier = Modifier.fillMaxWidth(), textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}
