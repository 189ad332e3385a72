package app.ui.components3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage
import badge.BadgeIconProvider
import text.Text

/**
 * The map legend chip: its label, colours and the badge that marks it as not opened yet. Its
 * background colour also draws its border.
 */
data class LegendUi(
    val content: ComposeImage?,
    val labelColor: @Composable () -> Color,
    val bgColor: @Composable () -> Color,
    val iconColor: @Composable () -> Color,
    val isSelected: Boolean,
    val style: TextStyle,
    override val badge: BadgeIconProvider?,
    val padding: PaddingValues?,
    val text: Text,
    override val accessibilityIdentifier: String? = null,
) : FloatingActionButtonModel {
    override val borderColor: @Composable () -> Color? get() = bgColor
}
