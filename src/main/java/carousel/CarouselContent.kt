/*
 * Lays out a full-screen carousel from one view model: a top pager and a weighted bottom pager
 * that both page through the same page list, plus either a footer pager or a static footer. The
 * view model's current page flows into the pagers through SyncPagers, and scrolling of the top
 * pager flows back out to the listener when one is set. ListenToPagerStates is given all three
 * states, the page count and the footer offset on every composition. The background starts from
 * the view model color and switches to the current page's color once a current page is set.
 */
package carousel

import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import insets.innerInsetsPadding
import insets.outerInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Immutable

@Composable
fun CarouselContent(carouselActionViewModel: CarouselActionViewModel) {
    val carouselViewModel = carouselActionViewModel.carouselViewModel
    val modifier = carouselViewModel.modifier

    // Separate states over the same page count back the top and bottom pagers, which is why each
    // sync and listen call below takes both.
    val pagerState = rememberPagerState { carouselViewModel.pages.size }
    val dataState = rememberPagerState { carouselViewModel.pages.size }

    val footers = carouselViewModel.footerPages
    // No footer state is remembered when there are no footers, and the layout then falls back to
    // the static footer column.
    val listState = if (footers.isNotEmpty()) rememberPagerState { footers.size } else null

    val backgroundColor = carouselViewModel.backgroundColor()
    var animatedBgColor = remember { Animatable(backgroundColor) }

    val pages = carouselViewModel.pages
    // Auto-scroll needs more than one page as well as the view model flag, so a single page never
    // auto-scrolls.
    if (pages.size > 1 && carouselViewModel.hasAutoScroll) {
        AutoScroll(pagerState, pages)
    }

    val currentPage = carouselViewModel.currentPage
    val positionOffset = carouselViewModel.footerScrollAtIndex
    if (currentPage != null) {
        // content() returns a composable color lambda, so the second call runs it to get the page
        // color; currentPage must be a valid index into pages.
        val pageColor = pages[currentPage].content()()
        // remember keeps the first Animatable built at this spot, so later page changes do not
        // rebuild it; it replaces the view model background for the rest of the function.
        animatedBgColor = remember { Animatable(pageColor) }
        UpdateColorAccordingToCurrentPage(currentPage, animatedBgColor, carouselViewModel)
        SyncPagers(currentPage, positionOffset, pagerState, dataState, listState)
    }

    val listener = carouselActionViewModel.listener
    if (listener != null) {
        UpdateCurrentPageStateAfterScrolling(pagerState, listener)
    }

    ListenToPagerStates(pagerState, dataState, listState, pages.size, positionOffset)

    Column(
        modifier = modifier
            .background(animatedBgColor.value, RectangleShape)
            .fillMaxWidth(1f)
            .fillMaxHeight(1f)
            .innerInsetsPadding()
            .outerInsetsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(1f, true),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val topContent = carouselViewModel.topContent

            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
                pageContent = { index ->
                    val item = pages[index]
                    topContent.invoke(item)
                }
            )

            // Indicators appear only when the flag is set and there are at least two pages.
            if (carouselViewModel.hasIndicators && pagerState.pageCount > 1) {
                Carousel(
                    pagerState = pagerState,
                    modifier = Modifier.padding(16.dp),
                    shape = CircleShape
                )
            }

            HorizontalPager(
                modifier = Modifier.weight(1f, true),
                state = dataState,
                verticalAlignment = Alignment.Top,
                pageContent = { index ->
                    val item = pages[index]
                    carouselViewModel.bottomContent.invoke(item)
                }
            )
        }

        val footerContent = carouselViewModel.footerContent
        if (listState != null) {
            // User scrolling is disabled, so the footer pager moves only when its state is
            // scrolled from code.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(1f),
                state = listState,
                verticalAlignment = Alignment.Bottom,
                userScrollEnabled = false,
                pageContent = { index ->
                    val item = footers[index]
                    footerContent.invoke(item)
                }
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The static footer gets the top pager's current page and the total, for example
                // page 2 of 5 pages.
                footerContent.invoke(
                    CarouselStaticFooterViewModel(pagerState.currentPage, pages.size)
                )
            }
        }
    }
}

/**
 * Empty default slot lambdas for the item and footer content.
 */
@Immutable
object CarouselContent {

    val DefaultBottomContent: @Composable (CarouselItemContent) -> Unit = { }

    val BottomSlotContent: @Composable (CarouselItemContent) -> Unit = { }

    val FooterSlotContent: @Composable (CarouselFooterState) -> Unit = {}
}
