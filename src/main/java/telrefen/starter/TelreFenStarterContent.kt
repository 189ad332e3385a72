package telrefen.starter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialogs.DialogComposeView
import pool.details.ProgressIndicator

/** What the remote charge starters show while [viewModel] loads the pool or the charge: a loader. */
@Composable
fun TelreFenStarterContent(viewModel: DialogComposeView) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ProgressIndicator(visible = true) }
}
