/*
 * Draws a horizontally scrollable strip of four tab chips between two dividers and keeps it in
 * step with a pager. The pager's current page is looked up in PoolDetailsTab.pageToTab. Each chip
 * compares the result with its own tab to pick a highlighted or plain look, so the highlight
 * follows swipes as well as taps. Tapping a chip launches a coroutine that animates the pager to
 * that chip's page index and then scrolls the chip row toward one end. The caller owns both the
 * ScrollState and the PagerState, so their positions outlive recomposition of this strip.
 */
package app.pool.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.SecondaryStyles
import app.ui.components.ActionButton
import app.ui.components3.CustomChipViewModel
import app.ui.pluralString
import app.drawing.TextStyles.toAnnotatedText
import com.norvirio.android.R
import kotlinx.coroutines.launch

/**
 * Each onClick passes a fixed page index, 0 to 3 in chip order, while each highlight depends on
 * what PoolDetailsTab.pageToTab returns for the current page, so reordering chips or pages means
 * changing both together.
 */
@Composable
fun PoolDetailsTabs(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    pagerState: PagerState
) {
    // The scope is tied to this composable's place in the composition, so a tab animation still
    // running when the strip leaves the screen is cancelled along with it.
    val coroutineContext = rememberCoroutineScope()

    // Keyed on the current page, the lookup runs again only when the page changes, whether by
    // swipe or by chip tap, not on every recomposition. If the result equals none of the four
    // tabs, every chip shows the plain look.
    val tab = remember(pagerState.currentPage) {
        PoolDetailsTab.pageToTab[pagerState.currentPage]
    }
    // The background fills the whole column, both dividers included, with a plain rectangle shape.
    Column(
        modifier = modifier.background(ColorSchemeFactory.lazyColorScheme.current.container.form.primary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.color)
        // Giving the row the caller's scrollState is what lets each onClick move it with scrollBy;
        // chips beyond the visible width are reached by dragging or by those calls.
        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When selected, a chip gets a light blue fill and light blue text; otherwise it gets
            // a transparent fill and gray secondary text. The same pattern repeats for every chip,
            // differing only in the tab it compares and the page index it opens.
            ActionButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel = CustomChipViewModel(
                    text = toAnnotatedText(stringResource(R.string.generic_information)),
                    textStyle = SecondaryStyles.secondaryStyle(),
                    customBackgroundColor = {
                        
                            if (tab == PoolDetailsTab.Details)
                                ColorSchemeFactory.lazyColorScheme.current.lightBlue.primary
                            else
                                Color.Transparent
                        
                    },
                    customTextColor = {
                        when (tab) {
                            PoolDetailsTab.Details -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.text
                            else -> ColorSchemeFactory.lazyColorScheme.current.gray.secondary
                        }
                    }
                ),
                onClick = {
                    coroutineContext.launch {
                        // animateScrollToPage suspends until the pager settles. A second tap
                        // during the animation starts a new pager scroll that interrupts this one,
                        // so the scrollBy below is then skipped for this coroutine.
                        pagerState.animateScrollToPage(0)
                        // This runs after animateScrollToPage returns, because both calls are
                        // sequential in one coroutine. ScrollState limits the 1000 px to its
                        // range, so the row moves as far toward its start as it can.
                        scrollState.scrollBy(-1000f)
                    }
                }
            )
            // The label uses whichever plural form the locale picks for a count of 999, not a live
            // connector count.
            ActionButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel = CustomChipViewModel(
                    text = toAnnotatedText(pluralString(R.plurals.vellevik_station_connector, 999)),
                    textStyle = SecondaryStyles.secondaryStyle(),
                    customBackgroundColor = {
                        
                            if (tab == PoolDetailsTab.Connectors)
                                ColorSchemeFactory.lazyColorScheme.current.lightBlue.primary
                            else
                                Color.Transparent
                        
                    },
                    customTextColor = {
                        when (tab) {
                            PoolDetailsTab.Connectors -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.text
                            else -> ColorSchemeFactory.lazyColorScheme.current.gray.secondary
                        }
                    }
                ),
                onClick = {
                    coroutineContext.launch {
                        // Like the first chip, the connectors chip sends the row back toward its
                        // start once the page change finishes.
                        pagerState.animateScrollToPage(1)
                        scrollState.scrollBy(-1000f)
                    }
                }
            )
            // Opens page index 2 and is highlighted only when the looked-up tab is
            // PoolDetailsTab.Reviews.
            ActionButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel = CustomChipViewModel(
                    text = toAnnotatedText(stringResource(R.string.generic_reviews)),
                    textStyle = SecondaryStyles.secondaryStyle(),
                    customBackgroundColor = {
                        
                            if (tab == PoolDetailsTab.Reviews)
                                ColorSchemeFactory.lazyColorScheme.current.lightBlue.primary
                            else
                                Color.Transparent
                        
                    },
                    customTextColor = {
                        when (tab) {
                            PoolDetailsTab.Reviews -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.text
                            else -> ColorSchemeFactory.lazyColorScheme.current.gray.secondary
                        }
                    }
                ),
                onClick = {
                    coroutineContext.launch {
                        pagerState.animateScrollToPage(2)
                        scrollState.scrollBy(-1000f)
                    }
                }
            )
            // The last chip opens page index 3, and its onClick scrolls the row the opposite way
            // from the other three, so this chip is brought into view when the row is wider than
            // the screen.
            ActionButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel = CustomChipViewModel(
                    text = toAnnotatedText(stringResource(R.string.details_section_assistance_support)),
                    textStyle = SecondaryStyles.secondaryStyle(),
                    customBackgroundColor = {
                        
                            if (tab == PoolDetailsTab.Support)
                                ColorSchemeFactory.lazyColorScheme.current.lightBlue.primary
                            else
                                Color.Transparent
                        
                    },
                    customTextColor = {
                        when (tab) {
                            PoolDetailsTab.Support -> ColorSchemeFactory.lazyColorScheme.current.lightBlue.text
                            else -> ColorSchemeFactory.lazyColorScheme.current.gray.secondary
                        }
                    }
                ),
                onClick = {
                    coroutineContext.launch {
                        pagerState.animateScrollToPage(3)
                        // Assistance scrolls the row toward its end, limited to
                        // the row's maximum scroll.
                        scrollState.scrollBy(1000f)
                    }
                }
            )
        }
        // The bottom rule uses the same ruler color as the top one, so the strip is framed above
        // and below whichever page is shown.
        Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.color)
    }
}
