package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Clip of a tab image loaded from a URL (the user's picture): a circle. */
val UrlImageShape: Shape = CircleShape
