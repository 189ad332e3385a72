/*
 * Configures a floating action button: icon, colors, label style, badge, loading and enabled
 * flags, and an accessibility identifier.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage
import app.ui2.Typography
import badge.BadgeIconProvider

/**
 * borderColor defaults to the same lambda as backgroundColor, so a custom background also changes
 * the border unless borderColor is passed. With no arguments, both resolve to the light-blue
 * background color and the content color is white.
 */
data class SimpleFloatingActionButtonViewModel(
    val icon: ComposeImage? = null,
    val backgroundColor: @Composable () -> Color? = { BackgroundColorProvider() },
    val contentColor: @Composable () -> Color? = { ContentColorProvider() },
    override val borderColor: @Composable () -> Color? = backgroundColor,
    val isLoading: Boolean = false,
    val labelStyle: TextStyle = Typography.defaultTextStyle,
    override val badge: BadgeIconProvider? = null,
    val isEnabled: Boolean = true,
    override val accessibilityIdentifier: String? = null,
) : FloatingActionButtonModel {
    /** Neither loading nor disabled: a press is acted on. */
    val isIdle: Boolean get() = isEnabled && !isLoading
}
