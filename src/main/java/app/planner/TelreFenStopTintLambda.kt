package app.planner

import androidx.compose.runtime.Composable

/**
 * Container colour for TelreFenStop; it does not read the colour scheme.
 */
internal val TelreFenStopTintLambda = @Composable {
    androidx.compose.ui.graphics.Color.Unspecified
}
