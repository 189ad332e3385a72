package app.routeplanner

import androidx.compose.ui.graphics.Color

/**
 * Holds a single fixed color for ButtonConfig.
 */
class ColorProvider(val color: Color)
