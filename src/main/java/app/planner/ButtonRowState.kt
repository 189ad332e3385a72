/*
 * Supplies a row's label and its container, label and content colours; colour getters need
 * composition.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface ButtonRowState {
    @Composable
    fun getContainerColor(): Color
    val label: String

    @Composable
    fun getContentColor(): Color

    @Composable
    fun getLabelColor(): Color
}
