/*
 * Holds a button's string resource id, drawable resource id and icon tint.
 */
package solvevio

import androidx.compose.ui.graphics.Color

data class ReportButtonVM(
    val text: Int,
    val image: Int,
    val tint: Color
)
