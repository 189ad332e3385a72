/*
 * Draws a sheet's content on the theme's primary surface color and puts the drag handle at the top
 * center. When the content's size changes, the surface animates to the new size instead of jumping
 * to it.
 */
package bottomsheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components3.BottomSheetViewModel
import app.ui.components3.SimpleBottomSheetViewModel
import app.theme.ColorSchemeFactory

@Composable
internal fun SheetSurface2(bottomSheet: BottomSheetViewModel) {

    val colors = ColorSchemeFactory.current


    Surface(
        modifier = Modifier
            .animateContentSize(),
        color = colors.container.surface.primary.color
    ) {
        Box(
            contentAlignment = Alignment.TopCenter,
            modifier = Modifier
        ) {
            (bottomSheet as SimpleBottomSheetViewModel).content()
            // Because the handle is drawn after the content in the same Box, it sits on top of the
            // content's upper edge.
            DragHandle()
        }
    }
}
