/*
 * Collects six brand colors into one data class with value equality.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Social(
    val facebook: Color,
    val googleBlue: Color,
    val googleRed: Color,
    val linkedIn: Color,
    val twitter: Color,
    val teslaRed: Color,
)
