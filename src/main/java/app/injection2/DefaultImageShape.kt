package app.injection2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Clip of a tab image drawn from the app's resources: none. */
val DefaultImageShape: Shape = RectangleShape
