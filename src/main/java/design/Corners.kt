package design

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The corner shapes of cards and answer boxes. */
object Corners {
    val medium = RoundedCornerShape(8.dp)
}
