/*
 * Shows the selection's tabs in a full-size pager inset by the caller's padding values. Pages are
 * driven by the supplied PagerState and drawn with the shared content lambda.
 */
package app.vehicle.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.UIPager

class TabsContent(
    private val selection: SelectionState,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val list = selection.tabs
        val paddingVal = contentLambda
        val modifier = Modifier.fillMaxSize().padding(paddingValues)
        // Swiping is disabled, so pages change only through the pager state.
        UIPager(modifier, scrollEnabled = false, tabs = list, pagerState = pagerState, content = paddingVal)
    }
}
