package app.planner

import androidx.compose.runtime.Composable

/**
 * Container colour for TelreFenStop; it does not read the colour scheme.
 */
internal val TelreFenStopTintLambda = @Composable {
    r1.a1_2.h
}
