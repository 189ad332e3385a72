/*
 * Holds display data for a labelled floating action button, including timing values for an
 * animation. Its colours are composable lambdas, so they are read during composition, not when the
 * model is built.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage
import app.ui2.Typography
import badge.BadgeIconProvider
import text.Text
import korlibs.time.TimeSpan
import korlibs.time.seconds

/**
 * Timings default to a 2-second start and a 4-second duration. Lambda fields compare by identity,
 * so two instances built with distinct lambdas are unequal even when their colours match.
 */
data class AnimatedFloatingActionButtonViewModel(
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
    val animationStart: TimeSpan = 2.seconds,
    val animationDuration: TimeSpan = 4.seconds
) : FloatingActionButtonModel
