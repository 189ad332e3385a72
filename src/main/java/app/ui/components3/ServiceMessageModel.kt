/*
 * Contract for a service message: text, an optional icon, a click action, an expand flag, and
 * three colors resolved during composition.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage

interface ServiceMessageModel {
    val message: String
    @Composable
    fun getMessageColor(): Color
    @Composable
    fun getIconColor(): Color
    @Composable
    fun getBackgroundColor(): Color
    val leadingIcon: ComposeImage?
    val onClick: () -> Unit
    val isExpendable: Boolean
}
