package app.image

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.chargemap.image.ChargemapImage

/** A drawable icon drawn in a tint: the dialog header's image. */
fun IconImage(@DrawableRes res: Int, tint: Color? = null) = ChargemapImage(res, tint)
