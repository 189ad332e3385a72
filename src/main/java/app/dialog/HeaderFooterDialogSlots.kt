package app.dialog

import androidx.compose.runtime.Composable
import app.compose.warning.ComposableContent
import app.header3.HeaderDialogInfoContentVM

/** The slot form of renderHeaderFooterDialog that CancelDialog calls: the header, the body, the footer. */
@Composable
fun HeaderFooterDialogContent(
    header: HeaderDialogInfoContentVM,
    body: @Composable () -> Unit,
    footer: ComposableContent,
) = renderHeaderFooterDialog(header, footer, body)
