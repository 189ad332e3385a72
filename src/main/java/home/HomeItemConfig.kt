package home

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImage
import text.Text

/**
 * Plain holder for one home tile, pairing what is drawn with its click action and accessibility
 * identifier.
 */
class HomeItemConfig(
    val iconSize: Float,
    val label: ComposeImage,
    val backgroundColor: Text,
    val textColor: Text,
    val content: @Composable () -> Unit,
    val onClick: () -> Unit,
    val accessibilityIdentifier: String
)
