/*
 * Lays out a tabbed screen in a Material Scaffold: the top bar renders content for the current
 * page, and below it a fading tab strip from AnimatedTabContent sits above the pager of tab
 * contents. One PagerState, created here, is shared by the top bar, the strip and the pager, so
 * all three follow the same page.
 */
package app.tab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalColorScheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalColorScheme.current.palette().background.primary,
    scrollable: Boolean = false,
    initialPage: Int = 0,
    tabs: List<Tab>,
    showDivider: Boolean = false,
    indicatorSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(10.dp),
    content: @Composable (page: Int) -> Unit = TabComposableLambdas.tabPreviewContent,
) {
    // pageCount reads tabs.size through a lambda, so a changed list is seen; initialPage only
    // applies when the state is first created.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabs.size },
    )
    Scaffold(
        modifier = modifier,
        topBar = { content(pagerState.currentPage) },
        backgroundColor = containerColor,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            val tabsVisible = remember { mutableStateOf(true) }
            AnimatedVisibility(
                visible = tabsVisible.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // AnimatedTabContent returns a lambda, invoked here with the AnimatedVisibility
                // scope as its receiver.
                AnimatedTabContent(
                    tabs = tabs,
                    arrangement = indicatorSpacing,
                    pagerState = pagerState,
                    showDivider = showDivider,
                    scrollable = scrollable
                )(this)
            }
            // Swiping this pager changes pagerState.currentPage, which recomposes the top bar.
            PagerContent(
                modifier = Modifier.padding(top = 16.dp),
                tabs = tabs,
                pagerState = pagerState,
                backgroundColor = containerColor
            )
        }
    }
}
