package image

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes an icon is drawn at. */
enum class IconSize(val size: Dp) { SMALL(16.dp), MEDIUM(24.dp), LARGE(32.dp) }

/** A drawable resource drawn at one of the icon sizes. */
class ResourceImage(@DrawableRes val resource: Int, val size: IconSize = IconSize.MEDIUM)
