/*
 * Draws one pager tab whose selected state follows the pager's current page. The selected tab gets
 * a branded pill behind its resolved title. Tapping any tab animates the pager to that tab's page.
 */
package app.tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material.Tab as LeadingTab
import app.theme.LocalColorScheme
import kotlinx.coroutines.launch

@Composable
fun ChargemapTab(pagerState: PagerState, page: Int, tab: Tab) {
    // animateScrollToPage suspends, so the click launches it in a scope tied to this composition.
    val scope = rememberCoroutineScope()
    // Pill background shown behind the selected tab only
    val indicatorColor = if (pagerState.currentPage == page) LocalColorScheme.current.button.primary.branding.idle else Color.Transparent

    val label = tab.label
    // The tab label doubles as the test tag for locating this tab in UI tests.
    LeadingTab(
        selected = pagerState.currentPage == page,
        onClick = { scope.launch { pagerState.animateScrollToPage(page) } },
        modifier = Modifier.testTag(label),
        selectedContentColor = LocalColorScheme.current.button.primary.branding.label.idle,
        unselectedContentColor = LocalColorScheme.current.text.primary,
    ) {
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(50),
            color = indicatorColor
        ) {
            Text(
                text = tab.title.resolve(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
