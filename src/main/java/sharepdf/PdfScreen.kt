/*
 * Renders a bottom-sheet PDF viewer with a top bar for the share and back actions, and a
 * page-shaped area that hosts a PdfView. Two flows from PdfViewState drive the page: the loading
 * status decides whether the page casts a shadow and whether a status overlay covers it. The
 * listener receives each created PdfView through setPdfView and handles the share and back clicks,
 * so the viewer itself is driven from outside this composable.
 */
package sharepdf

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.drawing.ViewUtils
import app.theme.ColorSchemeFactory
import app.ui.BottomSheets
import app.ui.RememberedView
import app.ui.StatusScreen
import app.ui.rememberScope
import app.ui.weightedSize
import app.ui.components2.ActionButtons
import app.ui.components2.UITopAppBar
import graphics.Color2
import insets.topBarInsets
import pdf.PdfView
import state.LoadingStatus

@Composable
fun PdfScreen(viewModel: PdfViewState, listener: PdfShareListener) {
    // This document entry is handed to StatusScreen, and it only appears while the status is
    // Loading or Error.
    val stateValue = rememberScope(viewModel.documentState)
    // The loading status is read twice below, once for the page shadow and once for the overlay.
    val state2Value = rememberScope(viewModel.loadingStatus)
    BottomSheets.SheetSurface(
        content = {
            val lazyColorScheme = ColorSchemeFactory.lazyColorScheme
            val colorSchemeCurrent = lazyColorScheme.current.container.form.value
            Scaffold(
                topBar = {
                    UITopAppBar(
                        modifier = Modifier.topBarInsets(),
                        title = viewModel.title,
                        titleAlignment = 0,
                        leftActionContent = {
                            IconButton(onClick = listener::sharePDF, content = ShareIcons.shareButtonContent)
                        },
                        rightActionContent = {
                            ActionButtons.AddButton(listener::onBack)
                        }
                    )
                },
                backgroundColor = colorSchemeCurrent,
                content = { padding ->
                    val modifier = Modifier.padding(padding).fillMaxSize()
                    Box(modifier, contentAlignment = Alignment.Center) {
                        // A-series page proportions (height = width * sqrt(2))
                        val aspectRatio = 1.4142
                        // The page takes the full width minus 16dp of padding on each side, and
                        // weightedSize receives the sheet-style ratio as its second argument.
                        val modifier2 = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp).weightedSize(
                            1f, aspectRatio,
                        )
                        // The shadow appears only after a successful load, so a blank or failed
                        // page draws no raised card.
                        val modifier3 = if (state2Value.value == LoadingStatus.Success) modifier2.shadow(4.dp) else modifier2
                        // The factory passes each PdfView it creates to the listener, which lets
                        // outside code load the document into the view.
                        RememberedView(
                            factory = {
                                PdfView(this).also { view2: PdfView ->
                                    listener.setPdfView(view2)
                                    ViewUtils.setFullWidthHeight(view2, -1)
                                }
                            },
                            modifier = modifier3,
                        )
                        // The overlay is declared after the view inside the Box, so it draws over
                        // the page. Any status other than Loading or Error leaves the page
                        // uncovered.
                        if (state2Value.value == LoadingStatus.Loading || state2Value.value == LoadingStatus.Error) {
                            StatusScreen(
                                Modifier.fillMaxSize(),
                                stateValue.value,
                                Color2.neutral,
                                content = ShareIcons.emptyContent,
                            )
                        }
                    }
                }
            )
        }
    )
}
