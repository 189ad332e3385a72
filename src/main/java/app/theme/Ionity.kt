/*
 * Pairs a primary and a secondary colour; ColorScheme keeps one instance as its ionity group and
 * compares it by content, as a data class.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Ionity(
    val primary: Color,
    val secondary: Color,
)
