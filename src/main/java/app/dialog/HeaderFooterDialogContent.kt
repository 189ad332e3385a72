/*
 * Lays out a dialog body on a surface as a vertical stack: the header view model's content, then
 * the caller's optional content slot, then the footer, which is rendered last.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.header3.HeaderDialogInfoContentVM as HeaderDialogInfoContent
import app.compose.surface.ContentSurface as SurfaceContent
import app.compose.warning.ComposableContent

@Composable
fun renderHeaderFooterDialog(
    headerDialogInfoContentVM: HeaderDialogInfoContent,
    footerWarningRowDialogContentVM: ComposableContent,
    content: @Composable () -> Unit = {},
){
    SurfaceContent {
        Column {
            headerDialogInfoContentVM.Content()
            // Vertical padding on an unsized Spacer makes it twice the value tall, so this gap is
            // 8dp and the one before the footer is 24dp.
            Spacer(Modifier.padding(vertical = 4.dp))
            content()
            Spacer(Modifier.padding(vertical = 12.dp))
            footerWarningRowDialogContentVM.render()
        }
    }
}
