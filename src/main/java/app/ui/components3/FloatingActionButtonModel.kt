/*
 * Declares the badge, composable border color and accessibility identifier that a floating action
 * button model must supply.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import badge.BadgeIconProvider

interface FloatingActionButtonModel {
    val badge: BadgeIconProvider?
    val borderColor: @Composable () -> Color?
    val accessibilityIdentifier: String?
}
