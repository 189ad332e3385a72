/*
 * Draws the Tesla link bottom sheet from [TeslaLinkState]. The sheet opens expanded, its action
 * buttons are passed to the sheet beside the content, and closing it calls onDismiss and then
 * onBack on [TeslaLinkActions]. The body stacks the title, a horizontal pager with one page per
 * entry of viewModel.pagers, and the carousel dots.
 */
package teslalinkui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme
import app.ui.AppBottomSheet
import app.ui.SheetValue
import app.ui.pass.ActionButtonsScreen
import app.ui.pass.ContentLambdaHolder
import app.ui.pass.TitleScreen
import app.ui.rememberRatingState
import app.ui.rememberScope
import carousel.Carousel
import tesla.link.TeslaLinkActions
import tesla.link.TeslaLinkState

/** The Tesla link sheet: the title, a pager of the linking steps (illustration and text) and the action buttons. */
@Composable
fun TeslaLinkScreen(viewModel: TeslaLinkState, actions: TeslaLinkActions) {
    val sheetState = rememberRatingState(SheetValue.Expanded)
    val pagers = rememberScope(viewModel.pagers)
    // The page count is read through this lambda each time it is needed, so the pager follows the
    // current size of pagers.
    val pagerState = rememberPagerState { pagers.value.size }
    AppBottomSheet(sheetState, { ActionButtonsScreen.ActionButtons(actions, viewModel, sheetState) }, { actions.onDismiss(); actions.onBack() }) {
        Column(Modifier.fillMaxWidth().background(LocalColorScheme.current.background.primary.color), horizontalAlignment = Alignment.CenterHorizontally) {
            TitleScreen.Title(viewModel)
            HorizontalPager(pagerState) { page ->
                val pager = pagers.value[page]
                // Each page is drawn on the background colour of its own entry.
                Column(Modifier.background(pager.color()), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The illustration is 180 dp high, with 16 dp of padding above and below.
                    Image(painterResource(pager.illustration), null, Modifier.height(180.dp).padding(vertical = 16.dp))
                    ContentLambdaHolder.contentLambda(pager)
                }
            }
            // The dots appear only when there is more than one page, so a single step shows none.
            if (pagerState.pageCount > 1) Carousel(pagerState, Modifier.padding(16.dp))
        }
    }
}
