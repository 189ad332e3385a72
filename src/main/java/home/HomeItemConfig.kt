/*
 * Immutable description of one home item: icon size and image, two text labels, a click action, an
 * optional composable slot and an accessibility identifier.
 */
package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.compose.image.ComposeImage
import text.Text

class HomeItemConfig(
    val iconSize: Dp,
    val content: ComposeImage,
    val onClick: (@Composable () -> Unit)?,
    val label: Text,
    val action: () -> Unit,
    val accessibilityIdentifier: String,
    val label2: Text
)
