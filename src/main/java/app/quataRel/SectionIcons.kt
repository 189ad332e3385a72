package app.quataRel

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The icon [resource] drawn in the colour [colorType] gives, under the argument names the station's section uses. */
fun ComposeImageResourceColored(@DrawableRes resource: Int, colorType: @Composable () -> Color) =
    app.compose.image.ComposeImageResourceColored(resource, colorType)
