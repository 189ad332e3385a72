package app.ui.field

import androidx.compose.material.TextFieldColors as FieldColors
import androidx.compose.ui.graphics.painter.Painter

/**
 * Painters and optional colors applied around a field; only leading is required.
 */
class FieldDecoration(
    /**
     * Leading icon for the decoration
     */
    val leading: Painter,
    /**
     * Trailing icon
     */
    val trailing: Painter? = null,
    val colors: FieldColors? = null,
    val alpha: Float = 16F,
)
