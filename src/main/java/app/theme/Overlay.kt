/*
 * Pairs a bottom-sheet color with a dialog color under extra alias names.
 */
package app.theme

import androidx.compose.ui.graphics.Color


data class Overlay(
    val bottomsheet: Color,
    val dialog: Color
) {
    /**
     * Base and main both read bottomsheet, and scrim reads dialog.
     */
    val base: Color get() = bottomsheet
    val main: Color get() = bottomsheet
    val scrim: Color get() = dialog
}
