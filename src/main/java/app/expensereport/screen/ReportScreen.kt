/*
 * Composes the report sheet as a full-height, status-bar-padded FragmentHost and hands the hosted
 * view to onPhotoAttached. Its width follows submittingState: half the screen, capped at 375 dp,
 * while true, and zero otherwise. ReportHeader shows a progress bar only while busyState is true.
 */
package app.expensereport.screen

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui.FragmentHost
import app.ui.SheetSurface
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.intToDp
import app.ui.statusBarPadding
import utils.ScreenUtils
import kotlin.math.min

@Composable
internal fun ReportScreen(viewModel: ReportViewModel, listener: ReportListener) {
    SheetSurface(false) {
        ReportContent(listener, viewModel)
    }
}

@Composable
private fun ReportContent(listener: ReportListener, viewModel: ReportViewModel) {
    val isSubmitting by viewModel.submittingState.collectAsStateWithLifecycle()
    // This is the fillMaxHeight fraction, and 1f takes all of the available height.
    val extraSpan = 1f
    val modifier = Modifier.statusBarPadding()
        .fillMaxHeight(extraSpan)
    // Half the screen width, capped at 375 dp; collapsed while hidden
    val width = when (isSubmitting) {
        // For example, if the half-width converts to 411 dp, min yields 375; if it converts to 320
        // dp, it stays at 320.
        true -> min(375f, intToDp(ScreenUtils.screenWidth / 2).value)
        false -> 0f
    }

    FragmentHost({ listener.onPhotoAttached(it) }, modifier.width(width.dp), {})
}

@Composable
private fun ReportHeader(modifier: Modifier, viewModel: ReportViewModel) {
    val isBusyState by viewModel.busyState.collectAsStateWithLifecycle()
    // When not busy, nothing is composed here, so the bar takes no space.
    if (isBusyState) {
        val lazyColorScheme = ColorSchemeFactory.lazyColorScheme
        LinearProgressIndicator(
            modifier = modifier,
            color = lazyColorScheme.current.lightBlue.secondary
        )
    }
}
