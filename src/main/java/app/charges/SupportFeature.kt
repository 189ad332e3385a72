/*
 * Renders the support card: a lost-report chip, shown only when its state is non-null, followed by
 * a support chip that is always present. Each chip routes its tap to the matching SupportActions
 * callback.
 */
package app.charges

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.surface.contentSurface
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.ContentRouter

@Composable
fun SupportScreen(
    modifier: Modifier = Modifier,
    viewModel: ReportViewModel,
    listener: SupportActions
) {
    val lostReportState = viewModel.lostReportState.collectAsStateWithLifecycle()
    val supportState = viewModel.supportState.collectAsStateWithLifecycle()
    contentSurface(
        modifier = modifier,
    ) {
        Column {
            // A null lost-report state leaves that chip out entirely.
            lostReportState.value?.let {
                ContentRouter.route(item = it) { listener.reportLost() }
            }
            ContentRouter.route(item = supportState.value) { listener.contactSupport() }
        }
    }
}
