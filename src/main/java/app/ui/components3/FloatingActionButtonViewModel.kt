package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage
import app.ui2.Typography
import badge.BadgeIconProvider
import text.Text

/**
 * Floating action button with an icon and a label that is always shown.
 */
data class FloatingActionButtonViewModel(
    val icon: ComposeImage?,
    val backgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
    override val borderColor: @Composable () -> Color,
    val isLoading: Boolean = false,
    val labelStyle: TextStyle = Typography.defaultTextStyle,
    override val badge: BadgeIconProvider?,
    val isEnabled: Boolean = true,
    override val accessibilityIdentifier: String? = null,
    val label: Text,
) : FloatingActionButtonModel
