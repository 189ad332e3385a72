package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the design system.
 */
object Shapes {
    /** Small rounding, for framed icons and chips. */
    fun small() = RoundedCornerShape(4.dp)
}
